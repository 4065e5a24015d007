/*
 * Builds goods (library) requests from the current user id and page, sends them through getApi()
 * on the io scheduler, and maps the raw responses into the app's LibraryResponse, RedResponse and
 * GoodsFilterResponse wrappers. List screens call goodsFilterSearch. Its first page can be zipped
 * with shapes, zone goods, home albums and recommended merchants, which combineLibraryResponse
 * merges into the search response. The detail screen calls getGoodsDetailStartup, which zips the
 * detail, related posts and albums into one ordered list of typed RedPost rows. getGoodsFilter
 * builds the filter panel data and also stores the raw and parsed filter through DbService. Search
 * paging shares the mPreviousList field across calls, so duplicate removal depends on pages being
 * requested in sequence, starting again from page 0.
 */
package com.dallevex.red.data.remote;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetGoodsAlbumsForHomeResponse;
import com.dallevex.red.data.model.GetGoodsAlbumsResponse;
import com.dallevex.red.data.model.GetGoodsFilterResponse;
import com.dallevex.red.data.model.GetRecommendMerchantRequest;
import com.dallevex.red.data.model.GetRecommendMerchantResponse;
import com.dallevex.red.data.model.GetShapeRequest;
import com.dallevex.red.data.model.GetZoneGoodsRequest;
import com.dallevex.red.data.model.GetZoneGoodsResponse;
import com.dallevex.red.data.model.GoodsColor;
import com.dallevex.red.data.model.GoodsDetailPostPageRequest;
import com.dallevex.red.data.model.GoodsDetailPostPageResponse;
import com.dallevex.red.data.model.GoodsDetailRequest;
import com.dallevex.red.data.model.GoodsDetailResponse;
import com.dallevex.red.data.model.GoodsFashion;
import com.dallevex.red.data.model.GoodsFeature;
import com.dallevex.red.data.model.GoodsFilter;
import com.dallevex.red.data.model.GoodsFilterSearchRequest;
import com.dallevex.red.data.model.GoodsResource;
import com.dallevex.red.data.model.GoodsSearchResponse;
import com.dallevex.red.data.model.GoodsSearchResult;
import com.dallevex.red.data.model.GoodsShape;
import com.dallevex.red.data.model.GoodsShapeResponse;
import com.dallevex.red.data.model.LikeOrOwnedGoodsRequest;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.data.model.SubscribeGoodsRequest;
import com.dallevex.red.data.model.ZoneGoods;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.GoodsFilterResponse;
import com.dallevex.red.model.LibraryResponse;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.goods.Level0Item;
import com.dallevex.red.model.goods.Level1DataItem;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.PostUtils;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.UiUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 货品接口。
 */
public class LibraryApiService extends BaseCommentApiService {

  /**
   * Holds the items kept from the last search page mapped by removeDuplicationGoods, and is used
   * to drop repeats on the next page. It stays null until a page above 0 is mapped, is cleared
   * when page 0 arrives, and is public and shared by every call on this instance.
   */
  public List<RedGoods> mPreviousList;

  @Inject
  public LibraryApiService() {
    /* required for dagger */
  }

  /**
   * Fetches home album categories for the first-page refresh by sending the common base request.
   * It subscribes on the io scheduler so that the zip runs it alongside the other calls.
   */
  private Observable<GetGoodsAlbumsForHomeResponse> getGoodsAlbums2() {
    BaseRequest baseRequest = RequestUtils.getBaseRequest();
    return getApi().getGoodsAlbumsListForHome(baseRequest).subscribeOn(Schedulers.io());
  }

  /***
   * 获取首页 货品版型
   */
  private Observable<GoodsShapeResponse> getFrontGoodsShapes() {
    // The false flag is passed to GetShapeRequest as is. On success, the result fills the front
    // shape list in combineLibraryResponse.
    GetShapeRequest getShapeRequest = new GetShapeRequest(RequestUtils.getUserId(), false);
    return getApi().getFrontGoodsShape(getShapeRequest).subscribeOn(Schedulers.io());
  }

  /**
   * 获取商品推荐板块
   */
  public Observable<GetZoneGoodsResponse> getZoneGoods() {
    GetZoneGoodsRequest request = new GetZoneGoodsRequest();
    request.setUserId(RequestUtils.getUserId());

    // Zones 1 and 2 are requested here, and combineLibraryResponse reads the returned map by these
    // same keys. Zone 1 goes into the new-goods slot and zone 2 into the discount slot, so the two
    // places must change together.
    final ArrayList<Integer> zones = new ArrayList<>();
    zones.add(1);
    zones.add(2);
    request.setZones(zones);
    return getApi().getZoneGoods(request).subscribeOn(Schedulers.io());
  }

  /**
   * Runs the filter search and the four home-section requests at once and merges them. Zip emits a
   * single combined value only after all five emit, and an error from any one of them fails the
   * whole refresh.
   */
  private Observable<LibraryResponse<RedGoods>> getGoodsRefresh(GoodsFilterSearchRequest goodsFilterSearchRequest) {
    return Observable.zip(goodsFilterSearch(goodsFilterSearchRequest),
        getFrontGoodsShapes(),
        getZoneGoods(),
        getGoodsAlbums2(),
        getRecommendMerchant(), new Function5<LibraryResponse<RedGoods>,
            GoodsShapeResponse, GetZoneGoodsResponse,
            GetGoodsAlbumsForHomeResponse,
            GetRecommendMerchantResponse,
            LibraryResponse<RedGoods>>() {
          @Override
          public LibraryResponse<RedGoods> apply(LibraryResponse<RedGoods> goodsFilterSearchResultCommonResponse,
                                                 GoodsShapeResponse goodsShapeResponse,
                                                 GetZoneGoodsResponse getZoneGoodsResponse,
                                                 GetGoodsAlbumsForHomeResponse goodsAlbums,
                                                 GetRecommendMerchantResponse recommendMerchantResponse) throws Exception {
            return combineLibraryResponse(goodsFilterSearchResultCommonResponse, goodsShapeResponse, getZoneGoodsResponse, goodsAlbums, recommendMerchantResponse);
          }
        });
  }

  /**
   * Public entry point for the goods list. Page 0 with needHomeInfo false takes the zipped refresh
   * path, which also loads shapes, zones, albums and merchants. Every other case sends only the
   * filter search. Example: page 0 with false sends five requests, page 0 with true sends one, and
   * page 2 sends one.
   */
  public Observable<LibraryResponse<RedGoods>> goodsFilterSearch(GoodsFilterConfiguration configuration, int page,
      boolean needHomeInfo) {
    GoodsFilterSearchRequest request = getGoodsFilterSearchRequest(configuration, page);
    if (page == 0 && !needHomeInfo) {
      return getGoodsRefresh(request);
    } else {
      return goodsFilterSearch(request);
    }
  }

  /**
   * Plain search path. It maps the GoodsSearchResponse into a LibraryResponse whose data list is
   * the de-duplicated goods, and copies the result code and message from the response's
   * CommonResponse.
   */
  private Observable<LibraryResponse<RedGoods>> goodsFilterSearch(GoodsFilterSearchRequest request) {
    // Read before the call so that the mapping function, which runs later when the response
    // arrives, knows which page it is handling.
    final int curPage = request.getPage().getCurPage();
    return getApi().goodsFilterSearch(request)
        .subscribeOn(Schedulers.io())
        .map(new Function<GoodsSearchResponse, LibraryResponse<RedGoods>>() {

          @Override
          public LibraryResponse<RedGoods> apply(GoodsSearchResponse response) throws Exception {
            CommonResponse commonResponse = response.getResult();
            List<RedGoods> goods = removeDuplicationGoods(curPage, response, commonResponse);
            LibraryResponse<RedGoods> libraryResponse = new LibraryResponse<>();
            libraryResponse.setDataList(goods);
            libraryResponse.setResult(commonResponse.getResult());
            libraryResponse.setMsg(commonResponse.getMsg());
            return libraryResponse;
          }
        });
  }

  /**
   * Fetches recommended merchants for the first-page refresh. On success, combineLibraryResponse
   * copies both the merchant data and the title.
   */
  public Observable<GetRecommendMerchantResponse> getRecommendMerchant() {
    GetRecommendMerchantRequest recommendMerchantRequest = new GetRecommendMerchantRequest();
    recommendMerchantRequest.setUserId(RequestUtils.getUserId());
    return getApi().getRecommendMerchant(recommendMerchantRequest).subscribeOn(Schedulers.io());
  }

  /**
   * Turns search results into RedGoods and removes items already shown on the previous page; a
   * non-zero result code yields an empty list and leaves mPreviousList untouched. Trace: on a
   * first page 0 the field is null, so all items are kept. Page 1 creates an empty field, keeps
   * all items and stores them. Page 2 skips any item equal to a page-1 item. A new page 0 clears
   * the field, keeps all items and stores them. Items are compared by RedGoods equality through
   * contains.
   */
  private List<RedGoods> removeDuplicationGoods(int curPage, GoodsSearchResponse response, CommonResponse commonResponse) {
    List<RedGoods> goods = new ArrayList<>();
    if (commonResponse.getResult() == 0) {
      // Created lazily on the first page above 0, so a fresh instance whose first mapped page is 0
      // does not record that page.
      if (mPreviousList == null && curPage > 0) {
        mPreviousList = new ArrayList<>();
      }

      // 保证第一页的时候清空列表。
      if (mPreviousList != null && curPage == 0) {
        mPreviousList.clear();
      }

      ArrayList<GoodsSearchResult> results = response.getResults();
      if (results != null && !results.isEmpty()) {
        // Spacing passed to each RedGoods is the staggered library interval plus 30 dp, both
        // converted to pixels once per page rather than once per item.
        int itemInterval = UiUtil.dipToPixels(Constants.Value.STAGGERED_LIBRARY_INTERVAL);
        int padding1 = UiUtil.dipToPixels(30);
        for (GoodsSearchResult result : results) {
          RedGoods e = new RedGoods(result, Constants.Value.SPAN_COUNT_2, itemInterval + padding1);

          // 如果不是第一页，就排除与上一页数据相同的项。
          if (mPreviousList != null && curPage > 0) {
            if (!mPreviousList.contains(e)) {
              goods.add(e);
            } else {
              RedLog.d("和上一页的单品有重复，跳过，id：" + e.getId() + ", name:" + e.getName());
            }
          } else {
            goods.add(e);
          }
        }

        // Replaces the stored page with the items actually kept, so the next page is compared
        // against what was shown. On a page above 0, an empty or null result list skips this and
        // keeps the earlier items.
        if (mPreviousList != null) {
          mPreviousList.clear();
          mPreviousList.addAll(goods);
        }
      }
    }

    return goods;
  }

  @NotNull
  private GoodsFilterSearchRequest getGoodsFilterSearchRequest(GoodsFilterConfiguration configuration,
      int page) {
    // Builds the search body. User id and page are always set, and with a null configuration
    // nothing else is. Each filter is copied only when present, so absent filters keep the
    // request's defaults.
    GoodsFilterSearchRequest request = new GoodsFilterSearchRequest();
    request.setUserId(RequestUtils.getUserId());

    request.setPage(RequestUtils.getPage(page));

    if (configuration != null) {
      // A udbId of 0 or less leaves the merchant id unset.
      if (configuration.getUdbId() > 0) {
        request.setMerchantId(configuration.getUdbId());
      }
      if (configuration.getShapeList() != null) {
        final ArrayList<GoodsShape> shapes = new ArrayList<>();
        for (String name : configuration.getShapeList()) {
          GoodsShape shape = new GoodsShape();
          // Every shape built from the name list gets the same single shape id from the
          // configuration.
          shape.setId(configuration.getShapeId());
          shape.setName(name);
          shapes.add(shape);
        }
        request.setShapes(shapes);
      }
      if (configuration.getFashionList() != null) {
        final ArrayList<GoodsFashion> fashions = new ArrayList<>();
        for (String name : configuration.getFashionList()) {
          GoodsFashion goodsFashion = new GoodsFashion();
          goodsFashion.setName(name);
          fashions.add(goodsFashion);
        }
        request.setFashions(fashions);
      }
      if (configuration.getFeatureList() != null) {
        final ArrayList<GoodsFeature> features = new ArrayList<>();
        for (String name : configuration.getFeatureList()) {
          GoodsFeature goodsFeature = new GoodsFeature();
          goodsFeature.setName(name);
          features.add(goodsFeature);
        }
        request.setFeatures(features);
      }
      if (configuration.getColorList() != null) {
        final ArrayList<GoodsColor> colors = new ArrayList<>();
        for (String name : configuration.getColorList()) {
          GoodsColor goodsColor = new GoodsColor();
          // Colour names go into the short-name field, unlike the other lists, which use setName.
          goodsColor.setShortName(name);
          colors.add(goodsColor);
        }
        request.setColors(colors);
      }
      if (configuration.getGenderList() != null) {
        // These raw casts require the configuration to hold ArrayList instances; any other List
        // type would throw ClassCastException here.
        request.setSuitableGender((ArrayList) configuration.getGenderList());
      }
      if (configuration.getSaleStatusList() != null) {
        request.setSaleStatuses((ArrayList) configuration.getSaleStatusList());
      }
      if (configuration.getPriceRangeList() != null) {
        request.setPriceRanges((ArrayList) configuration.getPriceRangeList());
      }
      if (configuration.getYearsList() != null) {
        request.setYears((ArrayList) configuration.getYearsList());
      }
      if (configuration.getSaleTypeAndPhase() != null) {
        request.setSaleTypeAndPhase(configuration.getSaleTypeAndPhase());
      }
      // Coupon status is sent only when it is positive.
      if (configuration.getCouponStatus() > 0) {
        request.setCouponStatus(configuration.getCouponStatus());
      }
      // Set whenever a configuration exists, even when it holds its default value.
      request.setNewestHottestOrMax(configuration.getNewestHottestOrMax());
    }
    return request;
  }

  /**
   * Loads one page of albums for a goods item and wraps them in a single album-type RedPost. The
   * post is created even when the call fails or returns no albums, so the caller always gets a
   * data item and must check the result code or the album list.
   */
  public Observable<RedResponse<RedPost>> getGoodsAlbumList(final long goodsId, int curPage) {
    BasePageRequest request = RequestUtils.getBasePageRequest(curPage, 3);
    request.setEntityId(goodsId);
    return getApi().getGoodsAlbumsListByGoodsId(request)
        .subscribeOn(Schedulers.io())
        .map(new Function<GetGoodsAlbumsResponse, RedResponse<RedPost>>() {
          @Override
          public RedResponse<RedPost> apply(GetGoodsAlbumsResponse goodsAlbumListResponse) throws Exception {
            CommonResponse commonResponse = goodsAlbumListResponse.getResult();
            RedResponse<RedPost> albumResponse = new RedResponse<>();
            // 货品专辑列表
            int itemType = RedPost.ItemType.TYPE_LIBRARY_DETAIL_GOODS_ALBUM;
            RedPost redPost = new RedPost(itemType);
            if (commonResponse.getResult() == 0) {
              // Albums and total size are set only for a successful, non-empty response; otherwise
              // the post carries neither.
              if (Lists.isNotEmpty(goodsAlbumListResponse.getAlbums())) {
                redPost.setGoodsAlbums(goodsAlbumListResponse.getAlbums());
                redPost.setGoodsAlbumSize(goodsAlbumListResponse.getTotalSize());
              }
            }
            albumResponse.setData(redPost);
            albumResponse.setMsg(commonResponse.getMsg());
            albumResponse.setResult(commonResponse.getResult());
            return albumResponse;
          }
        });
  }

  /**
   * Converts the server filter into the two-level list for the filter panel: six groups in fixed
   * order (fashion, feature, colour, gender, price, sale years), keyed 1 to 6. In the list groups,
   * the first three entries go in as sub items and later ones as extended sub items, so five
   * colours give three plus two. The fashion, feature, colour, gender and year lists must be
   * non-null, since size() or iteration is called on each.
   */
  private List<MultiItemEntity> parseGoodsFilterList(GoodsFilter filter) {
    List<MultiItemEntity> list = new ArrayList<>();

    // 款式
    ArrayList<String> fashions = filter.getFashions();
    Level0Item level0FashionItem = new Level0Item(R.string.library_fashion, 1);
    Level1DataItem fashionLevel1;
    for (int i = 0; i < fashions.size(); i++) {
      fashionLevel1 = new Level1DataItem(fashions.get(i));
      // 前三项直接显示，其余收起
      if (i < 3) {
        level0FashionItem.addSubItem(fashionLevel1);
      } else {
        level0FashionItem.addExtendSubItem(fashionLevel1);
      }

    }
    list.add(level0FashionItem);

    // 材料
    ArrayList<String> materialTexts = filter.getFeatures();
    Level0Item level0MaterialItem = new Level0Item(R.string.library_feature, 2);
    Level1DataItem materialLevel1;
    for (int i = 0; i < materialTexts.size(); i++) {
      materialLevel1 = new Level1DataItem(materialTexts.get(i));
      if (i < 3) {
        level0MaterialItem.addSubItem(materialLevel1);
      } else {
        level0MaterialItem.addExtendSubItem(materialLevel1);
      }

    }
    list.add(level0MaterialItem);

    // 颜色
    ArrayList<String> colors = filter.getColors();
    Level0Item level0ColorItem = new Level0Item(R.string.library_colors, 3);
    Level1DataItem colorLevel1;
    for (int i = 0; i < colors.size(); i++) {
      colorLevel1 = new Level1DataItem(colors.get(i));
      if (i < 3) {
        level0ColorItem.addSubItem(colorLevel1);
      } else {
        level0ColorItem.addExtendSubItem(colorLevel1);
      }

    }
    list.add(level0ColorItem);

    // 适合人群
    ArrayList<Integer> peopleTexts = filter.getGenderSuitables();
    Level0Item level0PeopleItem = new Level0Item(R.string.library_match_people, 4);
    Level1DataItem peopleLevel1;
    for (Integer gender : peopleTexts) {
      // Gender 0 is labelled female and any other value male; the raw value is also stored on the
      // item.
      int strId = gender.intValue() == 0 ? R.string.common_female : R.string.common_male;
      peopleLevel1 = new Level1DataItem(strId);
      peopleLevel1.setGender(gender);
      level0PeopleItem.addSubItem(peopleLevel1);
    }
    list.add(level0PeopleItem);

    // 价格
    Level0Item level0PriceItem = new Level0Item(R.string.library_price_range, 5);
    // Price has no server options, so a single item holding a new empty PriceRange is added and
    // flagged for the new price style.
    Level1DataItem level1PriceItem = new Level1DataItem(new PriceRange());
    level1PriceItem.setNewPriceStyle(true);
    level0PriceItem.addSubItem(level1PriceItem);
    list.add(level0PriceItem);

    // 上架时间
    final ArrayList<String> saleTimeYears = filter.getSaleTimeYears();
    Level0Item level0SaleTimeItem = new Level0Item(R.string.library_sale_time_years, 6);
    Level1DataItem level1SaleTimeItem;
    for (int i = 0; i < saleTimeYears.size(); i++) {
      level1SaleTimeItem = new Level1DataItem(saleTimeYears.get(i));
      if (i < 3) {
        level0SaleTimeItem.addSubItem(level1SaleTimeItem);
      } else {
        level0SaleTimeItem.addExtendSubItem(level1SaleTimeItem);
      }

    }
    list.add(level0SaleTimeItem);
    return list;
  }

  /**
   * Fetches the filter options and caches them. Inside the map, the raw GoodsFilter is saved
   * before parsing; doOnNext then saves the parsed item list. Both happen only when the result
   * code is 0; a failed code gives a response without an item list set.
   */
  public Observable<GoodsFilterResponse<MultiItemEntity>> getGoodsFilter() {
    BaseRequest request = new BaseRequest();
    request.setUserId(RequestUtils.getUserId());
    return getApi().getGoodsFilter(request)
        .subscribeOn(Schedulers.io())
        .map(new Function<GetGoodsFilterResponse, GoodsFilterResponse<MultiItemEntity>>() {
          @Override
          public GoodsFilterResponse<MultiItemEntity> apply(GetGoodsFilterResponse response) throws Exception {
            CommonResponse commonResponse = response.getResult();
            GoodsFilterResponse<MultiItemEntity> filterResponse = new GoodsFilterResponse<>();
            if (commonResponse.getResult() == 0) {
              GoodsFilter filter = response.getFilter();
              DbService.saveGoodsFilterOriginal(filter);
              List<MultiItemEntity> list = parseGoodsFilterList(filter);
              filterResponse.setItemList(list);
            }
            filterResponse.setResult(commonResponse.getResult());
            filterResponse.setMsg(commonResponse.getMsg());
            return filterResponse;
          }
        })
        .doOnNext(new Consumer<GoodsFilterResponse<MultiItemEntity>>() {
          @Override
          public void accept(GoodsFilterResponse<MultiItemEntity> response) throws Exception {
            if (response.getResult() == 0) {
              DbService.saveGoodsFilter(response.getItemList());
            }
          }
        });
  }

  /**
   * 初始化货品筛选缓存
   */
  public void initGoodsFilter() {
    // Subscribes only to trigger the fetch and its DbService caching. The outcome is delivered on
    // the main thread, and a success is only logged.
    getGoodsFilter().observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserverWrapper<GoodsFilterResponse<MultiItemEntity>>() {
          @Override
          public void onNext(GoodsFilterResponse<MultiItemEntity> response) {
            if (response.getResult() == 0) {
              RedLog.d("init goods filter success");
            }
          }
        });
  }

  /**
   * Both flags are sent as 0 or 1. liked true sends like type 0 and false sends 1; likeType 0
   * sends action type 0 and any other value sends 1. The likeType argument feeds the action type
   * field, not the like type field.
   */
  public Observable<CommonResponse> goodsLikeOrOwn(long goodsId, int likeType, boolean liked) {
    LikeOrOwnedGoodsRequest goodsRequest = new LikeOrOwnedGoodsRequest();
    goodsRequest.setUserId(RequestUtils.getUserId());
    goodsRequest.setGoodsId(goodsId);
    goodsRequest.setLikeType(liked ? 0 : 1);
    goodsRequest.setActionType(likeType == 0 ? 0 : 1);
    return getApi().goodsLikeOrOwn(goodsRequest).subscribeOn(Schedulers.io());
  }

  /**
   * Loads one page of posts related to a goods item and converts them to staggered-type RedPosts.
   * The data list is set only when the result code is 0.
   */
  public Observable<RedResponse<RedPost>> goodsRelatedPosts(long goodsId, int curPage) {
    GoodsDetailPostPageRequest request = new GoodsDetailPostPageRequest();
    request.setUserId(RequestUtils.getUserId());
    request.setPage(RequestUtils.getPage(curPage));
    request.setGoodsId(goodsId);
    return getApi().goodsRelatedPosts(request)
        .subscribeOn(Schedulers.io())
        .map(new Function<GoodsDetailPostPageResponse, RedResponse<RedPost>>() {
          @Override
          public RedResponse<RedPost> apply(GoodsDetailPostPageResponse response) throws Exception {
            CommonResponse commonResponse = response.getResult();
            RedResponse<RedPost> redResponse = new RedResponse<>();
            if (commonResponse.getResult() == 0) {
              redResponse.setDataList(PostUtils.post2RedPost(response.getPost(), RedPost.ItemType.TYPE_STAGGERED));
            }
            redResponse.setResult(commonResponse.getResult());
            redResponse.setMsg(commonResponse.getMsg());
            return redResponse;
          }
        });
  }

  public Observable<CommonResponse> subscribeGoodsNotice(long goodsId, boolean subscribeType) {
    SubscribeGoodsRequest request = new SubscribeGoodsRequest();
    request.userId = RequestUtils.getUserId();
    request.goodsId = goodsId;
    // subscribeType true is sent as 1 and false as 0.
    request.subscribeType = subscribeType ? 1 : 0;
    return getApi().subscribeGoodsNotice(request).subscribeOn(Schedulers.io());
  }

  /**
   * Sends the goods detail request. On a zero result code, the whole response is wrapped in one
   * RedGoods as data; otherwise only the result and message are set.
   */
  private Observable<RedResponse<RedGoods>> goodsDetail(long goodsId) {
    GoodsDetailRequest request = new GoodsDetailRequest();
    request.setUserId(RequestUtils.getUserId());
    request.setGoodsId(goodsId);
    return getApi().goodsDetail(request)
        .subscribeOn(Schedulers.io())
        .map(new Function<GoodsDetailResponse, RedResponse<RedGoods>>() {
          @Override
          public RedResponse<RedGoods> apply(GoodsDetailResponse response) throws Exception {
            CommonResponse commonResponse = response.getResult();
            RedResponse<RedGoods> redResponse = new RedResponse<>();
            if (commonResponse.getResult() == 0) {
              RedGoods redGoods = new RedGoods(response);
              redResponse.setData(redGoods);
            }
            redResponse.setResult(commonResponse.getResult());
            redResponse.setMsg(commonResponse.getMsg());
            return redResponse;
          }
        });

  }

  /**
   * Loads what the detail screen needs at start: the detail, page 0 of related posts and page 0 of
   * albums, run in parallel and combined by zipGoodsDetailResponse. It emits once, after all three
   * emit, and an error in any request fails the whole result.
   */
  public Observable<RedResponse<RedPost>> getGoodsDetailStartup(long goodsId) {
    return Observable.zip(goodsDetail(goodsId), goodsRelatedPosts(goodsId, 0), getGoodsAlbumList(goodsId, 0),
        (Function3<RedResponse<RedGoods>, RedResponse<RedPost>, RedResponse<RedPost>,
            RedResponse<RedPost>>) (goodsResponse, relatedPostsResponse, albumListResponse) -> zipGoodsDetailResponse(goodsResponse, relatedPostsResponse, albumListResponse));
  }

  /**
   * Only the detail response decides success: its result and message are copied, and on failure no
   * data or list is set even if posts or albums loaded. On success, the cover post becomes the
   * data and the list is built in display order. That order is the parameters card, the album post
   * if that call succeeded, the image title, one image row per detail resource or an empty row,
   * the footer with the goods, then related posts or one empty row.
   */
  @NotNull
  private RedResponse<RedPost> zipGoodsDetailResponse(RedResponse<RedGoods> goodsResponse,
                                                      RedResponse<RedPost> relatedPostsResponse,
                                                      RedResponse<RedPost> albumListResponse) {
    RedResponse<RedPost> redResponse = new RedResponse<>();
    redResponse.setResult(goodsResponse.getResult());
    redResponse.setMsg(goodsResponse.getMsg());

    if (goodsResponse.getResult() == 0) {
      List<RedPost> list = new ArrayList<>();

      // 首先有一个商品简介
      RedPost detailPost = new RedPost(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COVER);
      RedGoods data = goodsResponse.getData();
      detailPost.setRedGoods(data);

      redResponse.setData(detailPost);

      {
        // 商品信息
        RedPost goodsCardPost = new RedPost(RedPost.ItemType.TYPE_LIBRARY_DETAIL_PARAMS);
        goodsCardPost.setRedGoods(data);
        list.add(goodsCardPost);
      }

      // 增加商品关联的实录。
      if (albumListResponse.getResult() == 0) {
        RedPost data1 = albumListResponse.getData();
        list.add(data1);
      }

      // 商品详情
      List<GoodsResource> detailResources = data.getDetailResources();
      // 内容标题
      {
        RedPost post = new RedPost(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_TITLE);
        list.add(post);
      }

      // Zero resources still produce a placeholder row, so the image title is always followed by
      // at least one row.
      if (Lists.isNotEmpty(detailResources)) {
        for (GoodsResource resource : detailResources) {
          RedPost redPost = new RedPost(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE);
          redPost.setResource(resource);
          list.add(redPost);
        }
      } else {
        // 无内容。
        RedPost post = new RedPost(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_EMPTY);
        list.add(post);
      }

      // 底部状态
      {
        RedPost post = new RedPost();
        post.setRedGoods(data);
        post.setItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_TITLE);
        list.add(post);
      }

      // 关联帖子
      if (relatedPostsResponse.getResult() == 0) {
        List<RedPost> dataList = relatedPostsResponse.getDataList();
        if (dataList != null && !dataList.isEmpty()) {
          list.addAll(dataList);
        } else {
          // 空状态
          addItemData(list, RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_EMPTY);
        }
      } else {
        addItemData(list, RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_EMPTY);
      }

      redResponse.setDataList(list);
    }
    return redResponse;
  }

  /**
   * Appends a bare RedPost that carries only a view type, used for placeholder rows.
   */
  private void addItemData(List<RedPost> list, int viewType) {
    RedPost redPost = new RedPost();
    redPost.setItemType(viewType);
    list.add(redPost);
  }

  /**
   * Merges the home sections into the search response and returns that same object. Each section
   * is copied only when its own result code is 0, so a failed section leaves its fields unset
   * without affecting the goods list or the other sections. Raw types let it accept any
   * LibraryResponse.
   */
  public static LibraryResponse combineLibraryResponse(LibraryResponse response,
                                                       GoodsShapeResponse goodsShapeResponse,
                                                       GetZoneGoodsResponse getZoneGoodsResponse,
                                                       GetGoodsAlbumsForHomeResponse getAlbumCategoriesResponse,
                                                       GetRecommendMerchantResponse recommendMerchantResponse) throws Exception {

    if (goodsShapeResponse.getResult().getResult() == 0) {
      response.setFrontGoodsShapeList(goodsShapeResponse.getShapes());
    }

    if (getZoneGoodsResponse.getResult().getResult() == 0) {
      Map<Integer, ZoneGoods> zoneGoodsMap = getZoneGoodsResponse.getData();
      // Keys 1 and 2 match the zones requested in getZoneGoods; a zone missing from the map yields
      // null for that slot.
      ZoneGoods newGoods = zoneGoodsMap.get(1);
      response.setNewZoneGoods(newGoods);
      ZoneGoods discountGoods = zoneGoodsMap.get(2);
      response.setDiscountZoneGoods(discountGoods);
    }

    if (getAlbumCategoriesResponse.getResult().getResult() == 0) {
      response.setGoodsAlbumList2(getAlbumCategoriesResponse.getCategoryList());
    }

    if (recommendMerchantResponse.getResult().getResult() == 0) {
      response.setMerchants(recommendMerchantResponse.getData());
      response.setMerchantTitle(recommendMerchantResponse.getTitle());
    }

    return response;
  }
}

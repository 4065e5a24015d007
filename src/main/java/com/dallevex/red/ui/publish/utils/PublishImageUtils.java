/*
 * Static helpers that move images between the publish screen's ImageModel lists, the selection
 * adapter and the image browser's MediaItem list, matching an ImageModel to a MediaItem by equal,
 * non-empty crop path, or a QuestionResource by URL. ImageModel lists are turned into MediaItems
 * for browsing, and those MediaItems get on-screen bounds from the RecyclerView's attached
 * CardViews. After editing, the MediaItems that come back prune the adapter and the side lists
 * down to the images that are left. An ImageModel with an empty crop path acts as the trailing
 * placeholder: the converters and matchers skip it, and updateEditedRecyclerView adds it back
 * while below Constants.MAX_IMAGE_COUNT.
 */
package com.dallevex.red.ui.publish.utils;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.data.model.QuestionResource;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.SelectedImageAdapter;
import com.dallevex.red.utils.Lists;
import com.belvalix.imagebrowser.model.MediaItem;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PublishImageUtils {

    /**
     * The edited items decide what survives in both lists: selected and cropped are each cut down
     * to the models whose crop path matches an edited path, in the edited list's order, and the
     * two calls don't depend on each other.
     */
    public static void checkEditedImages(List<MediaItem> editedImages,List<ImageModel> selected, List<ImageModel> cropped){

        existsMediaList(editedImages,selected);
        existsMediaList(editedImages,cropped);
    }

    public static List<MediaItem> convert2MediaItems(final List<ImageModel> imageModels){

        List<MediaItem> mediaItems = new ArrayList<>();

        for (ImageModel imageModel : imageModels){

            // Empty crop paths are skipped, so the placeholder never becomes a browser item and
            // the result can be shorter than the input; path and thumbnail both point at the
            // cropped file.
            if( TextUtils.isEmpty(imageModel.getCropPath()) ) continue;

            MediaItem mediaItem = new MediaItem();
            mediaItem.setPath(imageModel.getCropPath());
            mediaItem.setThumbnailPath(imageModel.getCropPath());

            mediaItems.add(mediaItem);
        }

        return mediaItems;
    }

    /**
     * Returns the given model itself when some media item's path equals its crop path, else null;
     * a model with an empty crop path never matches, so the placeholder gives null.
     */
    public static ImageModel existsMediaItem(final ImageModel imageModel, final List<MediaItem> mediaItems){

        ImageModel resultModel = null;

        for ( MediaItem mediaItem : mediaItems ){

            if( TextUtils.isEmpty(imageModel.getCropPath()) ) continue;

            if( mediaItem.getPath().equals(imageModel.getCropPath()) ){
                resultModel = imageModel;
                break;
            }
        }

        return resultModel;
    }

    /**
     * Rewrites listModels in place so that it holds, for each edited path in mediaItems order, the
     * first model with that crop path. Example: models A(a), B(b), C(c) with edited paths c, a
     * become C, A, and B is dropped. An empty mediaItems clears the list, and two edited items
     * with the same path add the same model twice.
     */
    public static void existsMediaList(List<MediaItem> mediaItems, List<ImageModel> listModels){

        List<ImageModel> result = new ArrayList<>();

        for (MediaItem mediaItem : mediaItems) {

            String editedPath = mediaItem.getPath();

            if( TextUtils.isEmpty(editedPath) ) continue;

            ImageModel targetModel = null;

            for (ImageModel model : listModels) {

                String modelPath = model.getCropPath();

                if (!TextUtils.isEmpty(modelPath) && modelPath.equals(editedPath)) {
                    targetModel = model;
                    break;
                }
            }

            if(targetModel != null){
                result.add(targetModel);
            }
        }

        // The list is cleared only after every match is found, because the inner loop reads it.
        listModels.clear();
        listModels.addAll(result);
    }

    /**
     * 获取 原始集合 与 剪辑集合 的差集
     * @param adapter 原始的选择集合
     * @param cropList 剪辑集合
     * @return 剪辑集合中不在原始集合里的图片
     */
    public static List<ImageModel> getDiffImageList(final SelectedImageAdapter adapter,final List<ImageModel> cropList) {

        final List<ImageModel> dataList = adapter.getData();

        List<ImageModel> diffList = new ArrayList<>();

        // Both branches collect the cropList items not found in dataList; an empty dataList only
        // skips the per-item search. contains compares by ImageModel's equals, and an empty
        // cropList gives an empty result.
        if (Lists.isEmpty(dataList) && Lists.isNotEmpty(cropList)) {
            diffList.addAll(cropList);
        } else if(Lists.isNotEmpty(cropList)){
            for (ImageModel item : cropList) {
                if (!dataList.contains(item)) {
                    diffList.add(item);
                }
            }
        }

        return diffList;
    }

    /**
     * Returns the first media item whose path equals the model's crop path; a pair with an empty
     * side is skipped rather than treated as equal, and null means no match.
     */
    public static MediaItem getMediaItem(final ImageModel imageModel, final List<MediaItem> mediaItems){

        for ( MediaItem mediaItem : mediaItems ){

            boolean existsEmpty = TextUtils.isEmpty(imageModel.getCropPath()) ||
                                  TextUtils.isEmpty(mediaItem.getPath());

            if(existsEmpty) {
                continue;
            }

            if( mediaItem.getPath().equals(imageModel.getCropPath()) ){
                return mediaItem;
            }
        }

        return null;
    }

    /**
     * 获取已经选择的图片集合
     * @param adapter SelectedImageAdapter
     * @return ArrayList<ImageItem>
     */
    public static ArrayList<ImageItem> getSelectedImageList(final BaseQuickAdapter adapter){

        // A copy, so remove() below leaves the adapter's own list as it is.
        ArrayList<ImageModel> dataList = new ArrayList<ImageModel>(adapter.getData());

        // An empty adapter makes this return null rather than an empty list, so callers have to
        // check for null.
        if( Lists.isNotEmpty(dataList) ) {
            // 把最后一个默认图删除; nine images have no placeholder after them.
            if (TextUtils.isEmpty(dataList.get(dataList.size() - 1).getCropPath())) {
                dataList.remove(dataList.size() - 1);
            }

            ArrayList<ImageItem> selectImageList = new ArrayList<>();

            // Each ImageItem gets only its path, taken from the crop path.
            for (ImageModel item : dataList) {

                ImageItem imageItem = new ImageItem();
                imageItem.path = item.getCropPath();

                selectImageList.add(imageItem);
            }

            return selectImageList;
        }

        return null;
    }

    /**
     * 初始化大图浏览时的图片对应的高度和宽度属性
     * @param recyclerView 要获取图片的RecyclerView
     * @param originModelList 图片集合
     */
    public static List<MediaItem> initImageRectData(RecyclerView recyclerView, List<ImageModel> originModelList){

        // Only attached children are visited, so off-screen images keep their default rect and
        // visibility.
        // The last child is excluded only for a placeholder, which nine images don't have.
        final boolean endsWithPlaceholder = Lists.isNotEmpty(originModelList)
                && TextUtils.isEmpty(originModelList.get(originModelList.size() - 1).getCropPath());
        // Example: three images plus the placeholder, with four children attached, gives a count
        // of 3, so the last child is not read.
        final int count = recyclerView.getChildCount() - (endsWithPlaceholder ? 1 : 0);/// 排除掉最后一个
        // The returned list follows originModelList's order minus empty paths, whichever views
        // happen to be attached.
        final List<MediaItem> mediaItems = convert2MediaItems(originModelList);

        recyclerView.invalidate();

        for (int i = 0;i < count; i++){

            // Each child is cast to CardView and its tag is expected to be the ImageModel it
            // shows; children without a tag are skipped.
            CardView cardView = (CardView) recyclerView.getChildAt(i);

            if(cardView.getTag() == null || TextUtils.isEmpty(cardView.getTag().toString())) continue;

            ImageModel imageModel  = (ImageModel)cardView.getTag();

            // Because matching is by crop path, the bounds land on the MediaItem at that image's
            // position in the browser list.
            MediaItem mediaItem = getMediaItem(imageModel,mediaItems);

            if(mediaItem != null){
                // 获取图片在窗口的可视位置
                Rect imageRect = new Rect();
                // 获取图片在窗口的可视位置
                boolean visibleRect = cardView.getGlobalVisibleRect(imageRect);
                RedLog.d("获取大图浏览图片地址:"+imageModel.getCropPath()+"，是否可见："+visibleRect);
                /// 设置图片可视的显示区域, 仅当图片为可显示状态
                if (visibleRect) {
                    mediaItem.setBounds(imageRect);
                }
            }
        }

        return mediaItems;
    }

    public static MediaItem getMediaItem(final QuestionResource resource, final List<MediaItem> mediaItems){

        for ( MediaItem mediaItem : mediaItems ){

            boolean existsEmpty = TextUtils.isEmpty(resource.getUrl()) ||
                    TextUtils.isEmpty(mediaItem.getPath());

            if(existsEmpty) {
                continue;
            }

            if( mediaItem.getPath().equals(resource.getUrl()) ){
                return mediaItem;
            }
        }

        return null;
    }

    /**
     * Works like initImageRectData for question images, matched by URL; no child is left out,
     * since no placeholder is checked for, and each tag must be a QuestionResource.
     */
    public static List<MediaItem> initQuestionImageRectData(RecyclerView recyclerView, List<QuestionResource> resources){

        final int count = recyclerView.getChildCount();
        final List<MediaItem> mediaItems = questionResConvert2MediaItems(resources);

        recyclerView.invalidate();

        for (int i = 0;i < count; i++){

            CardView cardView = (CardView) recyclerView.getChildAt(i);

            if(cardView.getTag() == null) continue;

            QuestionResource resource  = (QuestionResource)cardView.getTag();

            MediaItem mediaItem = getMediaItem(resource,mediaItems);

            if(mediaItem != null){
                // 获取图片在窗口的可视位置
                Rect imageRect = new Rect();
                // 获取图片在窗口的可视位置
                boolean visibleRect = cardView.getGlobalVisibleRect(imageRect);
                RedLog.d("获取大图浏览图片地址:"+resource.getUrl()+"，是否可见："+visibleRect);
                /// 设置图片可视的显示区域, 仅当图片为可显示状态
                if (visibleRect) {
                    mediaItem.setBounds(imageRect);
                }
            }
        }

        return mediaItems;
    }

    /**
     * Same as convert2MediaItems, with the resource URL as both path and thumbnail; entries with
     * an empty URL are dropped.
     */
    public static List<MediaItem> questionResConvert2MediaItems(List<QuestionResource> resources){

        List<MediaItem> mediaItems = new ArrayList<>();

        for (QuestionResource resource : resources){

            if( TextUtils.isEmpty(resource.getUrl()) ) continue;

            MediaItem mediaItem = new MediaItem();
            mediaItem.setPath(resource.getUrl());
            mediaItem.setThumbnailPath(resource.getUrl());

            mediaItems.add(mediaItem);
        }

        return mediaItems;
    }

    /**
     * 刷新准备上传的数据集合
     * @param selectedImages 图片的真实地址
     * @param prepareUploadImages 准备上传的临时集合
     */
    public static void refreshPrepareUploadList(List<ImageModel> selectedImages, List<ImageModel> prepareUploadImages) {
        // Appends, in selection order, each model that has a crop path and isn't already present
        // by equals; repeats are only logged, so calling this again adds nothing new.
        for ( ImageModel imgURL : selectedImages) {

            if(TextUtils.isEmpty(imgURL.getCropPath())) continue;

            if(!prepareUploadImages.contains(imgURL)) {
                prepareUploadImages.add(imgURL);
            }else{
                RedLog.d("该图片已经记录在准备上传的列表中："+imgURL.getCropPath());
            }
        }
    }

    /**
     * 刷新已经上传的图片集合
     * @param prepareUploadImages 准备上传的临时集合
     * @param uploadedImages 已经上传的图片集合
     */
    public static void refreshUploadedImageList(List<ImageModel> prepareUploadImages, List<ImageModel> uploadedImages){
        // Unlike refreshPrepareUploadList there is no empty-path filter here; every pending model
        // not already in uploadedImages is appended.
        for (ImageModel imgURL : prepareUploadImages){

            if(uploadedImages.contains(imgURL)){
                RedLog.d("该图片已经上传完毕："+imgURL.getCropPath()+", 上传后的URL:"+imgURL.getWebUrl());
            }else{
                uploadedImages.add(imgURL);
            }
        }
    }

    /**
     * 刷新被剪切的图片数据
     * @param adapter 图片列表的适配器
     * @param cropList 剪辑后的图片集合
     */
    public static void updateEditedRecyclerView(final BaseQuickAdapter adapter, final List<MediaItem> cropList){
        // Passing a null default model makes the other overload append a fresh ImageModel with an
        // empty path as the placeholder.
        PublishImageUtils.updateEditedRecyclerView(adapter,cropList,null);
    }

    public static void updateEditedRecyclerView(final BaseQuickAdapter adapter, final List<MediaItem> cropList,final ImageModel defModel){

        // A null cropList leaves the adapter untouched.
        if(cropList != null) {

            final List<ImageModel> editedList = new ArrayList<>();
            final List<ImageModel> originModelList = adapter.getData();

            // Keeps adapter items in their current order when their crop path is among the edited
            // paths; the old placeholder has an empty path, so it is dropped here. Example: A, B,
            // placeholder with edited path b gives B.
            for (int i = 0; i < originModelList.size(); i++) {

                ImageModel imageModel = PublishImageUtils.existsMediaItem(originModelList.get(i), cropList);

                if (imageModel != null) {
                    editedList.add(imageModel);
                }
            }

            // The placeholder is added back only below the limit, so a full set of images shows
            // none; continuing the example gives B followed by the placeholder.
            if(editedList.size() < Constants.MAX_IMAGE_COUNT){
                editedList.add(defModel == null ? new ImageModel("") : defModel);
            }

            adapter.setNewData(editedList);
        }
    }
}

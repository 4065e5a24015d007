/*
 * Fixes the server's rules by driving it through the app's RedUI calls and reading the effect as
 * another user or straight from server.state. Before each test a new server starts, RedUI is taken
 * from NS, and two guests named alice and bob are signed in, so each test begins with these two
 * known users. The private helpers build the repeated requests: publish posts and returns the new
 * id, page fills the paging fields, detail reads a post as one viewer, and follow and relation
 * wrap the follow and myRelation calls.
 */
package redserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.red.data.model.AddCommentRequest;
import com.dallevex.red.data.model.AlbumCategory;
import com.dallevex.red.data.model.FavorGoodsAlbumRequest;
import com.dallevex.red.data.model.GetAlbumPageByCategoryRequest;
import com.dallevex.red.data.model.GetGoodsAlbumItemPageRequest;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsDetailRequest;
import com.dallevex.red.data.model.GoodsDetailResponse;
import com.dallevex.red.data.model.LikeOrOwnedGoodsRequest;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.FollowRequest;
import com.dallevex.red.data.model.GetCommentRequest;
import com.dallevex.red.data.model.GetFeedListRequest;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.GetPostDetailRequest;
import com.dallevex.red.data.model.GetTopicPostRequest;
import com.dallevex.red.data.model.LikeCommentRequest;
import com.dallevex.red.data.model.LikePostRequest;
import com.dallevex.red.data.model.MyProfileRequest;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.MyRelatedRequest;
import com.dallevex.red.data.model.MyRelationRequest;
import com.dallevex.red.data.model.Page;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostTopic;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.data.model.rxapi.RedUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** What the stand-in server's calls change, seen through the app's RedUI calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedServerRulesTest {

    private RedServer server;
    private RedUI api;
    private UserId alice;
    private UserId bob;

    @Before
    public void setUp() throws Exception {
        // NS.get(RedUI.class) comes after NSLink.start, which registers the protocols it needs.
        server = NSLink.start();
        api = NS.get(RedUI.class);
        // Each login signs a new guest in with the account server and passes loginCheck under the
        // name, which the comment test later sees as the author's nickname.
        alice = NSLink.login("alice");
        bob = NSLink.login("bob");
    }

    @After
    public void tearDown() {
        NSLink.stop(server);
    }

    private long publish(UserId user, String content, long topicId) {
        Post post = new Post();
        post.content = content;
        // A topicId of 0 means the post is published under no topic.
        if (topicId != 0) {
            post.postTopic = new PostTopic(0, topicId, "", "");
        }
        // Result 0 is asserted so that a refused publish fails here rather than through a wrong id
        // below.
        assertEquals(0, api.pubPost(new PubPostRequest(user, post)).blockingFirst().result);
        // The new post's id is taken as the highest key of server.state.posts, so this holds while
        // each new post gets an id above every earlier one.
        return server.state.posts.lastKey();
    }

    /**
     * curPage counts from 0; a non-zero lastId asks for what comes after that post, as
     * feedsComeNewestFirstAPageAtATime shows.
     */
    private static Page page(int curPage, int size, long lastId) {
        Page page = new Page();
        page.curPage = curPage;
        page.pageSize = size;
        page.lastPageTargetId = lastId;
        return page;
    }

    private Post detail(UserId viewer, long postId) {
        GetPostDetailRequest request = new GetPostDetailRequest();
        request.userId = viewer;
        request.postId = postId;
        return api.getPostDetail(request).blockingFirst().post;
    }

    @Test
    public void aPublishedPostShowsInFeedsOnItsTopicAndOnItsAuthorsProfile() {
        Topic topic = server.state.addTopic("coats", "");
        // Bob follows alice before she posts, so her post is in bob's home feed and her profile
        // shows bob as following her.
        follow(bob, alice.uid, 1);
        long postId = publish(alice, "my coat", topic.id);

        GetFeedListRequest home = new GetFeedListRequest(bob, page(0, 10, 0));
        assertEquals(postId, api.getFeedListForHome(home).blockingFirst().posts.get(0).id);
        GetFeedListRequest aliceHome = new GetFeedListRequest(alice, page(0, 10, 0));
        assertEquals(postId, api.getFeedListForHome(aliceHome).blockingFirst().posts.get(0).id);
        GetTopicPostRequest topicPosts = new GetTopicPostRequest(bob, page(0, 10, 0), topic.id);
        assertEquals("my coat", api.getTopicPosts(topicPosts).blockingFirst().posts.get(0).content);
        // Publishing under the topic raised its postCount from 0 to 1, and alice's profile counts
        // one post.
        assertEquals(1, server.state.topics.get(topic.id).postCount);
        MyProfileRequest profile = new MyProfileRequest(bob, alice.uid);
        assertEquals(1, api.getMyProfile(profile).blockingFirst().userCounter.postCount);
        assertTrue(api.getMyProfile(profile).blockingFirst().profile.userBase.beenFollowed);
        // Type 0 of getMyRelatedResource lists a user's posts; type 1, in the next test, lists the
        // posts that user liked.
        MyRelatedRequest postsTab = new MyRelatedRequest(bob, page(0, 10, 0), 0, alice.uid);
        assertEquals(postId, api.getMyRelatedResource(postsTab).blockingFirst().userRelated.resource.get(0).id);
    }

    @Test
    public void aLikeCountsOncePerUserAndAnUnlikeTakesItBack() {
        long postId = publish(alice, "p", 0);
        api.likePost(new LikePostRequest(bob, postId, 1)).blockingFirst();
        // The second like with action 1 does not add: likedCount stays 1, and isLiked is per
        // viewer, so alice sees false on the post bob liked.
        api.likePost(new LikePostRequest(bob, postId, 1)).blockingFirst();
        assertEquals(1, detail(bob, postId).postCounter.likedCount);
        assertTrue(detail(bob, postId).isLiked);
        assertFalse(detail(alice, postId).isLiked);

        // Alice looks at bob's likes tab, type 1; its relatedCount follows bob's likes.
        MyRelatedRequest likesTab = new MyRelatedRequest(alice, page(0, 10, 0), 1, bob.uid);
        assertEquals(1, api.getMyRelatedResource(likesTab).blockingFirst().userRelated.relatedCount);

        // Action 0 takes the like back, bringing both counts to 0.
        api.likePost(new LikePostRequest(bob, postId, 0)).blockingFirst();
        assertEquals(0, detail(bob, postId).postCounter.likedCount);
        assertEquals(0, api.getMyRelatedResource(likesTab).blockingFirst().userRelated.relatedCount);

        GetMessagesRequest messages = new GetMessagesRequest(alice, page(0, 10, 0), true, null);
        // Alice's first message count still reads 1 after the unlike: the message the like made is
        // not taken back with it.
        assertEquals(1, api.getUserMessage(messages).blockingFirst().msgCounts.get(0).count);
    }

    @Test
    public void aDeletedPostNoLongerCountsAsLikedByItsLikers() {
        long postId = publish(alice, "p", 0);
        api.likePost(new LikePostRequest(bob, postId, 1)).blockingFirst();
        com.dallevex.red.data.model.BasePostRequest delete = new com.dallevex.red.data.model.BasePostRequest();
        delete.userId = alice;
        delete.postId = postId;
        assertEquals(0, api.delPost(delete).blockingFirst().result);

        MyProfileRequest profile = new MyProfileRequest(bob, bob.uid);
        // Bob's selfPostLikeCount reads 0 after the delete, though his like of the post was never
        // taken back.
        assertEquals(0, api.getMyProfile(profile).blockingFirst().userCounter.selfPostLikeCount);
    }

    private void follow(UserId user, long followee, int action) {
        assertEquals(0, api.follow(new FollowRequest(user, action, followee)).blockingFirst().result);
    }

    private List<?> relation(UserId viewer, long target, int type) {
        return api.myRelation(new MyRelationRequest(viewer, page(0, 10, 0), type, target)).blockingFirst().myRelation;
    }

    @Test
    public void aFollowListsOnBothSidesUntilItIsUndone() {
        follow(bob, alice.uid, 1);
        // Type 0 with bob as target lists whom bob follows, type 1 with alice as target lists
        // alice's followers; each holds the one follow.
        assertEquals(1, relation(bob, bob.uid, 0).size());
        assertEquals(1, relation(bob, alice.uid, 1).size());
        follow(bob, alice.uid, 0);
        // Action 0 undoes the follow and empties bob's list.
        assertTrue(relation(bob, bob.uid, 0).isEmpty());
        // Following oneself is refused with -1.
        assertEquals(-1, api.follow(new FollowRequest(bob, 1, bob.uid)).blockingFirst().result);
    }

    @Test
    public void aCommentShowsUnderItsPostAndOnlyItsAuthorDeletesIt() {
        long postId = publish(alice, "p", 0);
        Comment comment = new Comment();
        // userInfo is left empty, yet the list below shows bob as the author, so the server fills
        // it from the caller's user.
        comment.userInfo = new UserBase();
        comment.targetId = postId;
        comment.content = "nice";
        long commentId = api.addComment(new AddCommentRequest(bob, comment)).blockingFirst().entityId;
        // Alice likes bob's comment with action 1.
        api.likeComment(new LikeCommentRequest(alice, commentId, postId, 1, 0, "")).blockingFirst();

        GetCommentRequest list = new GetCommentRequest(alice, page(0, 10, 0), postId, 0, "");
        Comment shown = api.getCommentList(list).blockingFirst().comments.get(0);
        assertEquals("nice", shown.content);
        assertEquals("bob", shown.userInfo.nickName);
        assertEquals(1, shown.likedCount);
        // The comment raised the post's commentCount to 1.
        assertEquals(1, detail(alice, postId).postCounter.commentCount);

        LikeCommentRequest byAlice = new LikeCommentRequest(alice, commentId, postId, 0, 0, "");
        // Alice owns the post but not the comment, so her delete is refused with -1; bob, the
        // comment's author, gets 0 and the list empties.
        assertEquals(-1, api.deletePostComment(byAlice).blockingFirst().result);
        LikeCommentRequest byBob = new LikeCommentRequest(bob, commentId, postId, 0, 0, "");
        assertEquals(0, api.deletePostComment(byBob).blockingFirst().result);
        assertTrue(api.getCommentList(list).blockingFirst().comments.isEmpty());
    }

    @Test
    public void aBoundPhoneAndTheAccountNumberOutliveAProfileUpdate() throws InterruptedException {
        // The JSON is left open so each call can close it, with or without the SMS code.
        String account = "{\"uid\":" + alice.uid + ",\"token\":\"" + alice.token + "\",\"mobile\":\"08613700137000\"";
        NSLink.account("hybindMobileSendSms", account + "}");
        // The code the server stored for the number on the send call is passed back to verify the
        // number.
        NSLink.account("hybindMobileVerifySms", account + ",\"smscode\":\"" + server.state.smsCodes.get("08613700137000") + "\"}");
        com.dallevex.red.data.model.UserProfile profile = new com.dallevex.red.data.model.UserProfile();
        profile.userBase = new UserBase();
        profile.userBase.nickName = "alice2";
        // The update sends only a nickname, with no phone in the profile, yet loginCheck below
        // asks for no phone binding.
        assertEquals(0, api.updateProfile(new com.dallevex.red.data.model.UpdateProfileRequest(alice, profile)).blockingFirst().result);

        com.dallevex.red.data.model.LoginRequest check = new com.dallevex.red.data.model.LoginRequest();
        check.userId = alice;
        assertFalse(api.loginCheck(check).blockingFirst().loginResult.isBindingPhone);
        assertEquals("alice2", server.state.users.get(alice.uid).userBase.nickName);
        // The number that the account server gave stays through loginCheck and the update.
        MyProfileResponse mine = api.getMyProfile(new MyProfileRequest(alice, alice.uid)).blockingFirst();
        assertEquals(alice.uid, mine.profile.userBase.systemId);
        assertEquals(alice.uid, mine.profile.systemId);
    }

    @Test
    public void aCallWithoutAValidSessionIsRefused() {
        UserId stranger = new UserId();
        stranger.uid = alice.uid;
        stranger.token = "stolen";
        Post post = new Post();
        post.content = "x";
        // The uid is alice's but the token is not hers, so publishing is refused with -2013 and no
        // post is stored.
        assertEquals(-2013, api.pubPost(new PubPostRequest(stranger, post)).blockingFirst().result);
        assertTrue(server.state.posts.isEmpty());
    }

    @Test
    public void feedsComeNewestFirstAPageAtATime() {
        long first = publish(alice, "1", 0);
        long second = publish(alice, "2", 0);
        long third = publish(alice, "3", 0);
        // Three posts, pages of 2: page 0 gives third then second, page 1 gives first alone, and
        // page 2 is empty.
        List<Post> page0 = api.getRecommendPostsForFeedHome(new BasePageRequest(bob, page(0, 2, 0), 0)).blockingFirst().posts;
        assertEquals(third, page0.get(0).id);
        assertEquals(second, page0.get(1).id);
        List<Post> page1 = api.getRecommendPostsForFeedHome(new BasePageRequest(bob, page(1, 2, 0), 0)).blockingFirst().posts;
        assertEquals(first, page1.get(0).id);
        assertEquals(1, page1.size());
        // With lastPageTargetId set to second, page 0 starts after that post, so first comes next.
        List<Post> afterSecond = api.getRecommendPostsForFeedHome(new BasePageRequest(bob, page(0, 2, second), 0)).blockingFirst().posts;
        assertEquals(first, afterSecond.get(0).id);
        assertTrue(api.getRecommendPostsForFeedHome(new BasePageRequest(bob, page(2, 2, 0), 0)).blockingFirst().posts.isEmpty());
    }

    @Test
    public void wantingOwningAndFavouringGoodsShowInTheirListsAndCounts() {
        // The goods, the category and the album are put straight into the server's state; the
        // album holds the coat.
        Goods coat = server.state.addGoods("coat", "shop");
        AlbumCategory winter = server.state.addAlbumCategory("winter", 0);
        GoodsAlbum album = server.state.addAlbum("warm", winter, coat);

        // The last two arguments are the action, 1 to add and 0 to take back, and the kind, 0 for
        // wanting and 1 for owning, as the asserts below bear out.
        api.goodsLikeOrOwn(new LikeOrOwnedGoodsRequest(bob, coat.id, 1, 0)).blockingFirst();
        api.goodsLikeOrOwn(new LikeOrOwnedGoodsRequest(bob, coat.id, 1, 1)).blockingFirst();
        GoodsDetailResponse detail = api.goodsDetail(new GoodsDetailRequest(bob, coat.id)).blockingFirst();
        assertTrue(detail.isLiked && detail.isOwned);
        // A want and an own together leave likeCount at 1.
        assertEquals(1, detail.goods.goodsCounter.likeCount);
        api.goodsLikeOrOwn(new LikeOrOwnedGoodsRequest(bob, coat.id, 0, 1)).blockingFirst();
        assertFalse(api.goodsDetail(new GoodsDetailRequest(bob, coat.id)).blockingFirst().isOwned);

        // The category id is cast to int, the type this request takes.
        GetAlbumPageByCategoryRequest byCategory = new GetAlbumPageByCategoryRequest(bob, page(0, 10, 0), (int) winter.id);
        assertEquals(album.id, api.getGoodsAlbumsListByCategory(byCategory).blockingFirst().albums.get(0).id);
        GetGoodsAlbumItemPageRequest items = new GetGoodsAlbumItemPageRequest(bob, page(0, 10, 0), album.id, "");
        // The album's items carry bob's want, since the coat stays liked after the own is taken
        // back.
        assertTrue(api.getGoodsAlbumItems(items).blockingFirst().items.get(0).isLiked);

        FavorGoodsAlbumRequest favor = new FavorGoodsAlbumRequest();
        favor.userId = bob;
        favor.albumId = album.id;
        favor.actionType = 1;
        // Action 1 favours the album for bob; alice, who favoured nothing, gets an empty list.
        api.favorGoodsAlbum(favor).blockingFirst();
        BasePageRequest favourites = new BasePageRequest(bob, page(0, 10, 0), 0);
        assertEquals(1, api.getFavoriteGoodsAlbums(favourites).blockingFirst().albums.size());
        assertTrue(api.getFavoriteGoodsAlbums(new BasePageRequest(alice, page(0, 10, 0), 0)).blockingFirst().albums.isEmpty());
    }

    @Test
    public void aMessageTabComesAPageAtATimeBelowItsOldestAndCountsWhatIsNewerThanSeen() {
        // Each round unfollows and then follows again, so three follows reach alice; the first
        // unfollow, with no follow yet, still answers 0.
        for (int i = 0; i < 3; i++) {
            follow(bob, alice.uid, 0);
            follow(bob, alice.uid, 1);
        }
        java.util.ArrayList<com.dallevex.red.data.model.ClientMessageOffset> fans = new java.util.ArrayList<>();
        // The client's offset for message type 6 starts with nothing seen.
        fans.add(new com.dallevex.red.data.model.ClientMessageOffset(6, 0, 0, true, 1));
        List<com.dallevex.red.data.model.Message> first = api.getUserMessage(new GetMessagesRequest(alice, page(0, 2, 0), true, fans)).blockingFirst().messages;
        assertEquals(2, first.size());
        assertEquals(6, first.get(0).type);
        // Messages come newest first.
        assertTrue(first.get(0).id > first.get(1).id);

        // The offset now carries the newest and oldest ids shown, so page 1 gives the one message
        // below the oldest, and none is counted as newer than seen.
        fans.set(0, new com.dallevex.red.data.model.ClientMessageOffset(6, first.get(0).id, first.get(1).id, true, 0));
        com.dallevex.red.data.model.GetMessageResponse next = api.getUserMessage(new GetMessagesRequest(alice, page(1, 2, 0), true, fans)).blockingFirst();
        assertEquals(1, next.messages.size());
        assertTrue(next.messages.get(0).id < first.get(1).id);
        assertEquals(0, next.msgCounts.get(0).count);
        // Bob has no such messages, as no one followed him.
        assertTrue(api.getUserMessage(new GetMessagesRequest(bob, page(0, 2, 0), true, fans)).blockingFirst().messages.isEmpty());
    }

    @Test
    public void recommendationsPageByTheirTimesAndOnlyAnExistingPostHasAShareUrl() {
        long older = publish(alice, "older", 0);
        // The older post's time is moved back a minute, so the two posts' times differ.
        server.state.posts.get(older).postTimestamp -= 60000;
        long newer = publish(alice, "newer", 0);
        com.dallevex.red.data.model.PostRecommendRequest latest = new com.dallevex.red.data.model.PostRecommendRequest();
        latest.userId = bob;
        // queryType 1 with a page size of 1 returns the newest post.
        latest.queryType = 1;
        latest.pageSize = 1;
        Post first = api.getRecommendPostsV2(latest).blockingFirst().posts.get(0);
        assertEquals(newer, first.id);
        com.dallevex.red.data.model.PostRecommendRequest beforeSeen = new com.dallevex.red.data.model.PostRecommendRequest();
        beforeSeen.userId = bob;
        beforeSeen.pageSize = 1;
        // plainMinRecTime set to the first post's recommendTime gives the post before it; the same
        // time as plainMaxRecTime on the latest query gives nothing newer.
        beforeSeen.plainMinRecTime = first.recommendTime;
        assertEquals(older, api.getRecommendPostsV2(beforeSeen).blockingFirst().posts.get(0).id);
        latest.plainMaxRecTime = first.recommendTime;
        assertTrue(api.getRecommendPostsV2(latest).blockingFirst().posts.isEmpty());

        com.dallevex.red.data.model.BasePostRequest share = new com.dallevex.red.data.model.BasePostRequest();
        share.userId = bob;
        share.postId = newer;
        // A share URL ends with id= and the post's id; an id with no post answers NOT_FOUND.
        assertTrue(api.getPostShareUrl(share).blockingFirst().url.endsWith("id=" + newer));
        share.postId = newer + 1000;
        assertEquals(RedUiServant.NOT_FOUND, api.getPostShareUrl(share).blockingFirst().result.result);
    }

    @Test
    public void theLibraryFilterKeepsTheGoodsThatMatchEveryCriterionGiven() {
        com.dallevex.red.data.model.Goods shirt, skirt;
        // The goods are added and edited while holding server.state's lock, since the server
        // answers on its own threads.
        synchronized (server.state) {
            shirt = server.state.addGoods("Linen shirt", "Maison");
            shirt.shapes = "qixiong";
            skirt = server.state.addGoods("Linen skirt", "Atelier");
            skirt.shapes = "aoqun";
        }
        com.dallevex.red.data.model.GoodsFilterSearchRequest filter = new com.dallevex.red.data.model.GoodsFilterSearchRequest();
        filter.userId = alice;
        filter.page = new com.dallevex.red.data.model.Page();
        filter.name = "Linen";
        // The name Linen matches both goods.
        assertEquals(2, api.goodsFilterSearch(filter).blockingFirst().results.size());
        filter.shapes = new java.util.ArrayList<>(java.util.Collections.singletonList(
                new com.dallevex.red.data.model.GoodsShape(0, "aoqun", "", "", 0, 0)));
        // Adding a shape keeps just the skirt.
        assertEquals(skirt.id, api.goodsFilterSearch(filter).blockingFirst().results.get(0).id);
        filter.merchantName = "Maison";
        // Maison is the shirt's merchant but the shape is the skirt's, so no goods match both and
        // the list is empty.
        assertTrue(api.goodsFilterSearch(filter).blockingFirst().results.isEmpty());
    }

    @Test
    public void onlyASignedInUserGetsAPlaceToUploadTo() {
        com.dallevex.red.data.model.GetOssResourceRequest request = new com.dallevex.red.data.model.GetOssResourceRequest();
        request.userId = alice;
        com.dallevex.red.data.model.AssumeRole role = api.getUploadResource(request).blockingFirst().assumeRole;
        // A signed-in user gets the server's bucket and a path ending in their uid.
        assertEquals(RedServer.OSS_BUCKET, role.bucket);
        assertTrue(role.path.endsWith("/" + alice.uid));
        request.userId = new UserId();
        // An empty UserId is refused with NOT_LOGGED_IN.
        assertEquals(RedUiServant.NOT_LOGGED_IN, api.getUploadResource(request).blockingFirst().result.result);
    }
}

// Part of the stand-in backend (see RedServer): what earlier calls left behind. Users and their
// sessions, phone codes and the accounts that sign them in, posts, questions, comments, likes,
// follows, topics, goods and albums, messages, settings, push token bindings and share counts. A
// test or the start command may load topics, goods, albums, tips and picked reviews as seed data.
package redserver;

import com.dallevex.red.data.model.AlbumCategory;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.Message;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ServerState {

    private long nextId = 1000;

    public final Map<Long, UserProfile> users = new HashMap<>();
    public final Map<Long, String> sessions = new HashMap<>();
    public final TreeMap<Long, Post> posts = new TreeMap<>();
    public final TreeMap<Long, Question> questions = new TreeMap<>();
    public final TreeMap<Long, Comment> comments = new TreeMap<>();
    /** The picture of each comment that has one (the JSON API's comments and replies). */
    public final Map<Long, String> commentImages = new HashMap<>();
    public final Map<Long, Set<Long>> postLikes = new HashMap<>();
    public final Map<Long, Set<Long>> commentLikes = new HashMap<>();
    /** Who each user follows, in the order followed. */
    public final Map<Long, Set<Long>> follows = new HashMap<>();
    public final TreeMap<Long, Topic> topics = new TreeMap<>();
    /** Goods, albums of goods and their categories (seed data), and who wants, owns or favours them. */
    public final TreeMap<Long, Goods> goods = new TreeMap<>();
    public final Map<Long, Set<Long>> goodsWanted = new HashMap<>();
    public final Map<Long, Set<Long>> goodsOwned = new HashMap<>();
    public final TreeMap<Long, GoodsAlbum> albums = new TreeMap<>();
    public final Map<Long, List<Long>> albumGoods = new HashMap<>();
    public final Map<Long, Set<Long>> albumFavors = new HashMap<>();
    public final Map<Long, Integer> albumClicks = new HashMap<>();
    public final TreeMap<Long, AlbumCategory> albumCategories = new TreeMap<>();
    /** The tags that each topic is listed under (seed data). */
    public final Map<Long, Set<String>> topicTags = new HashMap<>();
    /** The shapes (styles) that goods and posts are tagged with (seed data). */
    public final TreeMap<Long, com.dallevex.red.data.model.GoodsShape> shapes = new TreeMap<>();
    /** Each user's messages, oldest first. */
    public final Map<Long, List<Note>> messages = new HashMap<>();
    /** isAutomatically and isTurnOnPush of each user. */
    public final Map<Long, int[]> settings = new HashMap<>();
    /** The last code sent to each phone, until it is used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phone to the account that it signs in. */
    public final Map<String, Long> phones = new HashMap<>();
    /** Another account (its type and id) to the account that it signs in. */
    public final Map<String, Long> thirdAccounts = new HashMap<>();
    /** Feedback that users sent, as its form fields. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Push token to the user it is bound to. */
    public final Map<String, Long> pushBindings = new HashMap<>();
    /** The tips that the home feed lists (seed data). */
    public final List<TipsConfiguration> tips = new ArrayList<>();
    /** The posts that editors picked as official goods reviews (seed data). */
    public final Set<Long> strategyPosts = new LinkedHashSet<>();
    /** How often each post or other shared object was shared, by its id. */
    public final Map<Long, Integer> shareCounts = new HashMap<>();
    /** The advertisement that the app shows as it starts, if any (seed data). */
    public com.dallevex.red.data.model.SimpleAdvertisement startupAd;
    /** The server's own address (RedServer sets it); the upload resource points the app's OSS client at it. */
    public String url = "";
    /** The address of the server's TLS side (RedServer sets it), where the app reads the OSS bucket's files. */
    public String ossUrl = "";
    /** Files uploaded to the OSS bucket, by object key. */
    public final Map<String, byte[]> ossObjects = new HashMap<>();

    public synchronized long newId() {
        return ++nextId;
    }

    public synchronized Topic addTopic(String name, String description) {
        Topic topic = new Topic();
        topic.id = newId();
        topic.name = name;
        topic.displayName = name;
        topic.description = description;
        topic.gmtCreate = System.currentTimeMillis();
        topics.put(topic.id, topic);
        return topic;
    }

    public synchronized Goods addGoods(String name, String merchantName) {
        Goods item = new Goods();
        item.id = newId();
        item.name = name;
        item.merchantName = merchantName;
        goods.put(item.id, item);
        return item;
    }

    public synchronized GoodsAlbum addAlbum(String name, AlbumCategory category, Goods... items) {
        GoodsAlbum album = new GoodsAlbum();
        album.id = newId();
        album.name = name;
        if (category != null) {
            album.category = category.id;
            album.categoryName = category.name;
        }
        List<Long> ids = albumGoods.computeIfAbsent(album.id, k -> new ArrayList<>());
        for (Goods item : items) {
            ids.add(item.id);
        }
        album.goodsCount = ids.size();
        albums.put(album.id, album);
        return album;
    }

    public synchronized com.dallevex.red.data.model.GoodsShape addShape(String name, String pinyin) {
        com.dallevex.red.data.model.GoodsShape shape = new com.dallevex.red.data.model.GoodsShape();
        shape.id = newId();
        shape.name = name;
        shape.pinyin = pinyin;
        shape.seqNo = shapes.size();
        shapes.put(shape.id, shape);
        return shape;
    }

    public synchronized AlbumCategory addAlbumCategory(String name, long parentId) {
        AlbumCategory category = new AlbumCategory();
        category.id = newId();
        category.name = name;
        category.parentId = parentId;
        category.seqNo = albumCategories.size();
        albumCategories.put(category.id, category);
        return category;
    }

    public synchronized Set<Long> followees(long uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    public synchronized List<Long> followers(long uid) {
        List<Long> result = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : follows.entrySet()) {
            if (entry.getValue().contains(uid)) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    public synchronized Set<Long> likes(Map<Long, Set<Long>> likes, long id) {
        return likes.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** A message as the server keeps it: who caused it, what it is about, whether it was read. */
    public static class Note {
        public final Message message;
        public final long fromUid;
        public final long objectId;
        public boolean read;

        Note(Message message, long fromUid, long objectId) {
            this.message = message;
            this.fromUid = fromUid;
            this.objectId = objectId;
        }
    }

    /**
     * Leaves a message for uid (type 0 replies, 1 system, 2 notifications) from fromUid about
     * objectId (a post, comment or user).
     */
    public synchronized void notify(long uid, int type, long fromUid, long objectId, String content) {
        Message message = new Message();
        message.id = newId();
        message.type = type;
        message.msgTime = System.currentTimeMillis();
        message.content = content;
        messages.computeIfAbsent(uid, k -> new ArrayList<>()).add(new Note(message, fromUid, objectId));
    }
}

// Part of the stand-in backend (see RedServer): the JSON API under /api/ (the app's ApiFactory).
// Each answer is {"code": 200 or an error, "message", "data"}: 401 without a signed-in user
// (X-Uid and X-Token headers matching a session), 404 for an unknown path, user, post or comment.
// Lists come newest first, 20 a page; pages count from 1. It reads and changes the same
// ServerState as the WUP servants: messages, follows, topics, users, posts, likes and comments.
package redserver;

import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiCommentBase;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.api.entity.BaseMessage;
import com.dallevex.red.api.entity.MessageList;
import com.dallevex.red.api.entity.MiniUser;
import com.dallevex.red.api.entity.NewMsgCount;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.api.entity.ReplyMessage;
import com.dallevex.red.api.entity.SearchResult;
import com.dallevex.red.api.entity.SimpleUserBean;
import com.dallevex.red.api.entity.SystemMessage;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.api.entity.user.RelaUserWrapper;
import com.dallevex.red.api.entity.user.SimpleAndRelaUser;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.api.entity.user.UserRelaInfo;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserProfile;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonApi {

    static final int PAGE_SIZE = 20;
    /** How many posts the hot list holds at most. */
    static final int HOT_SIZE = 10;

    private final ServerState state;
    private final Gson gson = new Gson();

    JsonApi(ServerState state) {
        this.state = state;
    }

    /** The JSON answer for a method and path (below /api/) with its query or form parameters. */
    String call(String method, String path, Map<String, String> params, Long uid) {
        Object data;
        synchronized (state) {
            String[] parts = path.split("/");
            if (path.equals("topics")) {
                data = topics(params.get("tag"), params.get("user"), page(params));
            } else if (path.equals("search")) {
                data = search(params.get("key"), page(params));
            } else if (parts.length == 3 && parts[0].equals("user") && (parts[2].equals("attends") || parts[2].equals("fans"))) {
                long target = Long.parseLong(parts[1]);
                if (!state.users.containsKey(target)) {
                    return answer(404, "no such user", null);
                }
                data = relations(target, parts[2].equals("attends"), page(params), uid == null ? 0 : uid);
            } else if (path.equals("ties/hot")) {
                data = hotTies(uid == null ? 0 : uid);
            } else if ((path.equals("comment") || path.equals("reply")) && method.equals("POST")) {
                if (uid == null) {
                    return answer(401, "not signed in", null);
                }
                data = path.equals("comment") ? comment(uid, params) : reply(uid, params);
                if (data == null) {
                    return answer(404, path.equals("comment") ? "no such post" : "no such comment", null);
                }
            } else if (path.equals("feedback") && method.equals("POST")) {
                state.feedback.add(params);
                data = null;
            } else if (parts[0].equals("message")) {
                if (uid == null) {
                    return answer(401, "not signed in", null);
                }
                List<ServerState.Note> notes = state.messages.getOrDefault(uid, new ArrayList<ServerState.Note>());
                switch (path) {
                    case "message/count":
                        data = count(notes);
                        break;
                    case "message/replies":
                        data = messages(notes, 0, page(params));
                        break;
                    case "message/system":
                        data = messages(notes, 1, page(params));
                        break;
                    case "message/notifications":
                        data = messages(notes, 2, page(params));
                        break;
                    case "message/read":
                        List<String> ids = new ArrayList<>();
                        Collections.addAll(ids, params.getOrDefault("ids", "").split(","));
                        for (ServerState.Note note : notes) {
                            if (ids.contains(String.valueOf(note.message.id))) {
                                note.read = true;
                            }
                        }
                        data = null;
                        break;
                    default:
                        return answer(404, "no such path", null);
                }
            } else {
                return answer(404, "no such path", null);
            }
        }
        return answer(200, "", data);
    }

    private String answer(int code, String message, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return gson.toJson(answer);
    }

    private static int page(Map<String, String> params) {
        try {
            return Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> newestFirst, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return new ArrayList<>(newestFirst.subList(Math.min(from, newestFirst.size()), Math.min(from + PAGE_SIZE, newestFirst.size())));
    }

    /**
     * The list of the app's message center that shows a note: 0 replies, 1 likes (its "system"
     * list), 2 notices (system notes and follows).
     */
    private static int list(ServerState.Note note) {
        if (note.message.type == 0) {
            return 0;
        }
        return note.message.type == 2 && note.objectId != note.fromUid ? 1 : 2;
    }

    private NewMsgCount count(List<ServerState.Note> notes) {
        NewMsgCount count = new NewMsgCount();
        for (ServerState.Note note : notes) {
            if (!note.read) {
                if (list(note) == 0) {
                    count.reply++;
                } else if (list(note) == 1) {
                    count.system++;
                } else {
                    count.notification++;
                }
            }
        }
        return count;
    }

    private MessageList<Object> messages(List<ServerState.Note> notes, int type, int page) {
        List<ServerState.Note> ofType = new ArrayList<>();
        for (ServerState.Note note : notes) {
            if (list(note) == type) {
                ofType.add(0, note);
            }
        }
        MessageList<Object> list = new MessageList<>();
        list.items = new ArrayList<>();
        list.timestamp = System.currentTimeMillis();
        for (ServerState.Note note : page(ofType, page)) {
            if (type == 0) {
                ReplyMessage reply = new ReplyMessage();
                reply.msgReply = fill(new ReplyMessage.Message(), note);
                reply.sendUser = miniUser(note.fromUid);
                // The post that the comment is under: the row opens it.
                Comment comment = state.comments.get(note.objectId);
                if (comment != null && comment.targetType == 0) {
                    reply.msgReply.contextObjectId = comment.targetId;
                }
                list.items.add(reply);
            } else if (type == 1) {
                SystemMessage system = new SystemMessage();
                system.msgSys = fill(new SystemMessage.Message(), note);
                system.sendUser = miniUser(note.fromUid);
                list.items.add(system);
            } else {
                NotificationMessage notification = new NotificationMessage();
                notification.msgNotify = fill(new NotificationMessage.MsgNotify(), note);
                NotificationMessage.Custom custom = notification.new Custom();
                custom.sendUserId = note.fromUid;
                custom.sendUserNickName = miniUser(note.fromUid).nickName;
                notification.msgNotify.custom = custom;
                list.items.add(notification);
            }
        }
        return list;
    }

    private static <T extends BaseMessage> T fill(T message, ServerState.Note note) {
        message.id = note.message.id;
        message.sendDate = note.message.msgTime;
        message.content = note.message.content;
        message.type = note.message.type;
        message.objectId = note.objectId;
        message.readStatus = note.read ? 1 : 0;
        return message;
    }

    private MiniUser miniUser(long uid) {
        MiniUser user = new MiniUser();
        user.userId = uid;
        UserProfile profile = state.users.get(uid);
        if (profile != null && profile.userBase != null) {
            user.nickName = profile.userBase.nickName;
            user.faceUrl = profile.userBase.avatar;
            user.signature = profile.userBase.signature;
            user.sex = profile.userBase.gender;
        }
        user.attendCount = state.followees(uid).size();
        user.fansCount = state.followers(uid).size();
        return user;
    }

    /** The topics under a tag, or those that a user (udb id) has posted under, or all of them. */
    private List<TopicBean> topics(String tag, String user, int page) {
        List<Long> posted = new ArrayList<>();
        for (Post post : state.posts.values()) {
            if (user != null && post.userBase != null && user.equals(String.valueOf(post.userBase.udbId)) && post.postTopic != null) {
                posted.add(post.postTopic.topicId);
            }
        }
        List<TopicBean> topics = new ArrayList<>();
        for (Topic topic : state.topics.descendingMap().values()) {
            if ((tag == null || state.topicTags.getOrDefault(topic.id, Collections.<String>emptySet()).contains(tag))
                    && (user == null || posted.contains(topic.id))) {
                TopicBean bean = new TopicBean();
                bean.id = topic.id;
                bean.name = topic.name;
                bean.brief = topic.description;
                bean.iconUrl = topic.imgUrl;
                bean.allowUgc = 1;
                topics.add(bean);
            }
        }
        return page(topics, page);
    }

    private List<SearchResult> search(String key, int page) {
        List<SearchResult> found = new ArrayList<>();
        for (UserProfile profile : state.users.values()) {
            UserBase base = profile.userBase;
            if (key != null && !key.isEmpty() && base != null && base.nickName != null && base.nickName.contains(key)) {
                SearchResult result = new SearchResult();
                result.user = miniUser(base.udbId);
                found.add(result);
            }
        }
        found.sort((a, b) -> Long.compare(b.user.userId, a.user.userId));
        return page(found, page);
    }

    private RelaUserWrapper relations(long target, boolean attends, int page, long viewer) {
        List<Long> uids = attends ? new ArrayList<>(state.followees(target)) : state.followers(target);
        Collections.reverse(uids);
        RelaUserWrapper wrapper = new RelaUserWrapper();
        wrapper.items = new ArrayList<>();
        for (long uid : page(uids, page)) {
            SimpleAndRelaUser item = new SimpleAndRelaUser();
            item.userId = uid;
            item.user = new SimpleUserBean();
            item.user.userId = uid;
            MiniUser mini = miniUser(uid);
            item.user.nickName = mini.nickName;
            item.user.faceUrl = mini.faceUrl;
            item.userRela = new UserRelaInfo();
            item.userRela.userId = viewer;
            item.userRela.relaUserId = uid;
            item.userRela.attend = viewer != 0 && state.followees(viewer).contains(uid) ? 1 : 0;
            item.userRela.attended = viewer != 0 && state.followees(uid).contains(viewer) ? 1 : 0;
            item.userRela.friend = item.userRela.attend & item.userRela.attended;
            wrapper.items.add(item);
        }
        return wrapper;
    }

    private SimpleUserBean simpleUser(long uid) {
        MiniUser mini = miniUser(uid);
        SimpleUserBean user = new SimpleUserBean();
        user.userId = uid;
        user.nickName = mini.nickName;
        user.faceUrl = mini.faceUrl;
        user.signature = mini.signature;
        return user;
    }

    /** The posts with likes, most liked first (the newer first among equals). */
    private List<ApiTie> hotTies(long viewer) {
        List<Post> liked = new ArrayList<>();
        for (Post post : state.posts.descendingMap().values()) {
            if (!state.likes(state.postLikes, post.id).isEmpty()) {
                liked.add(post);
            }
        }
        liked.sort((a, b) -> Integer.compare(state.likes(state.postLikes, b.id).size(), state.likes(state.postLikes, a.id).size()));
        List<ApiTie> ties = new ArrayList<>();
        for (Post post : liked.subList(0, Math.min(HOT_SIZE, liked.size()))) {
            ApiTie tie = new ApiTie();
            tie.id = post.id;
            tie.content = post.content;
            tie.publishTime = String.valueOf(post.postTimestamp);
            tie.simpleUser = simpleUser(post.userBase.udbId);
            if (post.postTopic != null && post.postTopic.topicId != 0) {
                tie.topic = new TopicBean();
                tie.topic.id = post.postTopic.topicId;
                tie.topic.name = post.postTopic.topicName;
            }
            tie.images = new ArrayList<>();
            if (post.resources != null) {
                for (Resource resource : post.resources) {
                    ApiTie.ImageBean image = new ApiTie.ImageBean();
                    image.bigImage = resource.url;
                    image.smallImage = resource.url;
                    image.width = resource.width;
                    image.height = resource.height;
                    tie.images.add(image);
                }
            }
            ties.add(tie);
        }
        return ties;
    }

    /** A new comment (target type 0: a post) from uid under the post tieId; null without that post. */
    private ApiComment comment(long uid, Map<String, String> params) {
        Post post = state.posts.get(Long.parseLong(params.getOrDefault("tieId", "0")));
        if (post == null) {
            return null;
        }
        ApiComment answer = addComment(uid, post.id, null, post.userBase.udbId, params, new ApiComment());
        answer.tieId = post.id;
        answer.replyList = new ArrayList<>();
        return answer;
    }

    /**
     * A new reply from uid under the comment commentId, to that comment or to its reply replyId;
     * null when either is missing.
     */
    private ApiReply reply(long uid, Map<String, String> params) {
        long commentId = Long.parseLong(params.getOrDefault("commentId", "0"));
        long replyId = Long.parseLong(params.getOrDefault("replyId", "0"));
        Comment top = state.comments.get(commentId);
        Comment replied = replyId == 0 ? top : state.comments.get(replyId);
        if (top == null || replied == null) {
            return null;
        }
        ApiReply answer = addComment(uid, top.targetId, replied, replied.userInfo.udbId, params, new ApiReply());
        answer.commentId = commentId;
        answer.beUser = simpleUser(replied.userInfo.udbId);
        return answer;
    }

    /**
     * Keeps a comment from uid under the post postId (answering replied, where set), as the red_ui
     * servant keeps those that it is sent, leaves notified a message about it unless that is uid,
     * and fills the answer in.
     */
    private <T extends ApiCommentBase> T addComment(long uid, long postId, Comment replied, long notified,
                                                    Map<String, String> params, T answer) {
        Comment comment = new Comment();
        comment.commentId = state.newId();
        comment.targetId = postId;
        comment.content = params.getOrDefault("content", "");
        comment.userInfo = new UserBase();
        comment.userInfo.udbId = uid;
        if (replied != null) {
            comment.replyToCommentId = replied.commentId;
            comment.replyTo = replied.userInfo;
        }
        comment.commentTimestamp = System.currentTimeMillis();
        state.comments.put(comment.commentId, comment);
        if (params.containsKey("image")) {
            state.commentImages.put(comment.commentId, params.get("image"));
        }
        if (notified != uid) {
            state.notify(notified, 0, uid, comment.commentId, miniUser(uid).nickName + ": " + comment.content);
        }
        answer.id = (int) comment.commentId;
        answer.content = comment.content;
        answer.imageUrl = params.get("image");
        answer.createTime = String.valueOf(comment.commentTimestamp);
        answer.simpleUser = simpleUser(uid);
        return answer;
    }
}

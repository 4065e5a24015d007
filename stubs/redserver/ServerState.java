// Part of the stand-in backend (see RedServer): what earlier calls left behind. Users and their
// sessions, phone codes and the accounts that sign them in, posts, questions, comments, likes,
// follows, topics, messages, settings and push token bindings. A test or the start command may load topics and users into it as seed data.
package redserver;

import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Message;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Question;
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
    public final Map<Long, Set<Long>> postLikes = new HashMap<>();
    public final Map<Long, Set<Long>> commentLikes = new HashMap<>();
    /** Who each user follows, in the order followed. */
    public final Map<Long, Set<Long>> follows = new HashMap<>();
    public final TreeMap<Long, Topic> topics = new TreeMap<>();
    public final Map<Long, List<Message>> messages = new HashMap<>();
    /** isAutomatically and isTurnOnPush of each user. */
    public final Map<Long, int[]> settings = new HashMap<>();
    /** The last code sent to each phone, until it is used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phone to the account that it signs in. */
    public final Map<String, Long> phones = new HashMap<>();
    /** Another account (its type and id) to the account that it signs in. */
    public final Map<String, Long> thirdAccounts = new HashMap<>();
    /** Push token to the user it is bound to. */
    public final Map<String, Long> pushBindings = new HashMap<>();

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

    /** Leaves a message for uid (type 0 replies, 1 system, 2 notifications). */
    public synchronized void notify(long uid, int type, String content) {
        Message message = new Message();
        message.id = newId();
        message.type = type;
        message.msgTime = System.currentTimeMillis();
        message.content = content;
        messages.computeIfAbsent(uid, k -> new ArrayList<>()).add(message);
    }
}

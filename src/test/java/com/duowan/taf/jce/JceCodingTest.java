/*
 * Round-trips the app's data structs through the JCE output and input streams, and round-trips a
 * WUP UniPacket through encode and decode. Each test compares what is read with what was written.
 * The post helper builds a Post with a nested user, a one-item resource list, a topic and a flag,
 * so a single call exercises structs, lists and strings together. Comparisons go through each
 * struct's equals.
 */
package com.duowan.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetFeedListResponse;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostTopic;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserId;
import com.duowan.jce.wup.UniPacket;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The app's structs through the JCE stand-in: written and read back, they keep every field. */
public class JceCodingTest {

    /**
     * Two calls with the same arguments build equal posts, which lets the packet test compare a
     * decoded value with a freshly built one.
     */
    private static Post post(long id, String content) {
        Post post = new Post();
        post.id = id;
        post.content = content;
        post.userBase = new UserBase();
        post.userBase.udbId = 7;
        post.userBase.nickName = "名字";
        post.resources = new ArrayList<>(Arrays.asList(new Resource(1, "http://img/a.png", 10, 20, 0)));
        post.postTopic = new PostTopic(id, 3, "topic", "Topic");
        post.isLiked = true;
        return post;
    }

    @Test
    public void nestedStructsListsAndMapsSurviveARoundTrip() {
        GetFeedListResponse response = new GetFeedListResponse();
        response.result = new CommonResponse(0, "");
        response.posts = new ArrayList<>(Arrays.asList(post(1, "first"), post(2, "second")));
        JceOutputStream os = new JceOutputStream();
        // writeTo fills the stream, and toByteArray then hands its bytes to a new JceInputStream
        // for readFrom.
        response.writeTo(os);

        GetFeedListResponse read = new GetFeedListResponse();
        read.readFrom(new JceInputStream(os.toByteArray()));

        assertEquals(response.posts, read.posts);
        assertEquals(response.result, read.result);
        // The non-ASCII nickname checks that strings keep multi-byte text through encoding and
        // decoding.
        assertEquals("名字", read.posts.get(1).userBase.nickName);
        assertEquals("http://img/a.png", read.posts.get(0).resources.get(0).url);

        UserId userId = new UserId();
        userId.uid = 42;
        userId.token = "t";
        userId.ext = new HashMap<>();
        userId.ext.put("k", "v");
        // parseJce reads into the instance passed as its second argument and returns that
        // instance.
        UserId readId = JceParser.parseJce(userId.toByteArray(), new UserId());
        assertEquals(userId, readId);
        assertEquals("v", readId.ext.get("k"));
    }

    @Test
    public void missingOptionalFieldsKeepTheirDefaults() {
        // A bare Post is written, and reading it back must give 0, the empty string, null and
        // false for its fields.
        PubPostRequest request = new PubPostRequest(new UserId(), new Post());
        PubPostRequest read = JceParser.parseJce(request.toByteArray(), new PubPostRequest());
        assertEquals(0L, read.post.id);
        assertEquals("", read.post.content);
        assertNull(read.post.userBase);
        assertEquals(false, read.post.isLiked);
    }

    @Test
    public void aCutBufferOrAMissingRequiredFieldThrows() {
        byte[] bytes = new PubPostRequest(new UserId(), post(5, "x")).toByteArray();
        try {
            // Reads only half of a full request's bytes. fail throws AssertionError, which is not
            // a RuntimeException, so it passes through the catch and the test fails if no
            // exception came.
            new PubPostRequest().readFrom(new JceInputStream(Arrays.copyOf(bytes, bytes.length / 2)));
            fail("a cut buffer was read");
        } catch (RuntimeException expected) {
        }
        try {
            // An empty buffer holds no fields at all, so every required field is missing.
            new PubPostRequest().readFrom(new JceInputStream(new byte[0]));
            fail("a struct without its required fields was read");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void aWupPacketKeepsItsHeadAndValues() {
        UniPacket packet = new UniPacket();
        packet.setServantName("red_ui");
        packet.setFuncName("getPostDetail");
        packet.setRequestId(12);
        packet.put("req", post(9, "p"));
        // An empty key and a negative int check that neither is lost in the packet's map.
        packet.put("", -2);
        packet.put("bytes", new byte[]{1, 2, 3});

        UniPacket read = new UniPacket();
        read.decode(packet.encode());

        assertEquals("red_ui", read.getServantName());
        assertEquals("getPostDetail", read.getFuncName());
        assertEquals(12, read.getRequestId());
        assertEquals(post(9, "p"), read.getByClass("req", new Post()));
        assertEquals(-2, (int) read.get("", 0));
        assertArrayEquals(new byte[]{1, 2, 3}, read.getByClass("bytes", new byte[0]));
        // A key that was never put gives null rather than the prototype passed in.
        assertNull(read.getByClass("absent", new Post()));
    }
}

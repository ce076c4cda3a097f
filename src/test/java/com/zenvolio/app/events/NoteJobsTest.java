package com.zenvolio.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.outdoors.MyNotesActivity;
import com.zenvolio.app.activity.outdoors.WriteNoteInfoActivity;
import com.zenvolio.app.activity.outdoors.WriteNoteWordsActivity;
import com.zenvolio.app.activity.outdoors.WriteArticleActivity;
import com.zenvolio.app.database.manager.NoteDraftManager;
import com.zenvolio.stub.NoteStore;
import com.zenvolio.stub.Store;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.video.Devices;
import com.zenvolio.app.video.MediaStoreProvider;
import com.zenvolio.app.video.VideoPlayerActivity;
import com.zenvolio.app.view.videopicker.VideoPickerActivity;
import com.zenvolio.stub.OssStore;

import android.graphics.Color;
import android.os.Environment;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.zenvolio.app880.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Notes: writing one, its draft kept on the phone and opened again, publishing it, my notes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteJobsTest {

    /** From the Me tab to my notes. */
    static MyNotesActivity openMyNotes(Host host) {
        host.tab("Me");
        host.await(() -> {
            host.top().findViewById(R.id.rlNote).performClick();
            host.settle();
            return host.top() instanceof MyNotesActivity;
        }, 10000);
        return host.awaitTop(MyNotesActivity.class, 1000);
    }

    /** On the note's screen, taps the row and types the words on the words screen. */
    static void write(Host host, int row, String words) {
        host.click(row);
        host.awaitTop(WriteNoteWordsActivity.class, 5000);
        host.type(R.id.editText, words);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
    }

    @Test
    public void writeAndPublishANoteWithImages() throws Exception {
        Photos.install(Color.BLUE, Color.GREEN, Color.RED);
        Host host = Outdoors.signIn("13800000011", "Wen", null);
        openMyNotes(host);
        host.click(R.id.navigationRightIcon);
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
        host.click(R.id.coverIv);
        Photos.pickOne(host, 0);
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
        write(host, R.id.titleTv, "Three lakes");

        // the note's text: words and two photos, written in the article screen
        host.click(R.id.contentTv);
        host.awaitTop(WriteArticleActivity.class, 5000);
        host.clickText(host.top().getString(R.string.write_article_add_words));
        host.awaitTop(WriteNoteWordsActivity.class, 5000);
        host.type(R.id.editText, "We walked around the lakes");
        host.click(R.id.navigationRightTextView);
        host.awaitTop(WriteArticleActivity.class, 5000);
        host.clickText(host.top().getString(R.string.write_article_add_image));
        host.pickPictures(2);
        host.awaitTop(WriteArticleActivity.class, 5000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(WriteNoteInfoActivity.class, 15000);

        host.click(R.id.navigationRightTextView);
        host.awaitTop(MyNotesActivity.class, 15000);
        host.awaitText("等待审核");
        assertEquals("手记已发布，请等待审核", ShadowToast.getTextOfLatestToast());

        NoteStore.Note note = NoteStore.get().notes(Outdoors.IID).get(0);
        assertEquals("Three lakes", note.title);
        assertEquals(NoteStore.IN_REVIEW, note.status);
        JSONArray content = new JSONArray(note.content);
        List<String> images = new ArrayList<>();
        for (int i = 0; i < content.length(); i++) {
            if (content.getJSONObject(i).optInt("type") == 2) {
                images.add(content.getJSONObject(i).getString("content"));
            }
        }
        assertEquals(2, images.size());
        for (String url : new String[]{note.image, images.get(0), images.get(1)}) {
            String key = url.substring(url.indexOf(".com/") + 5);
            assertTrue(url, OssStore.bytes("fimage", key) != null);
        }
        assertTrue(note.content, note.content.contains("We walked around the lakes"));
    }

    @Test
    public void draftSavedOpenedAgainAndKeptAsOne() {
        Host host = Outdoors.signIn("13800000011", "Wen", null);
        long rid = Store.get().role(Store.get().accountByName("13800000011").uid, Outdoors.IID).id;
        openMyNotes(host);
        host.click(R.id.navigationRightIcon);
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
        write(host, R.id.titleTv, "Three lakes");
        write(host, R.id.daysTv, "2");
        write(host, R.id.introTv, "A short trip");

        // leaving with changes asks; "save" keeps the note on the phone
        host.click(R.id.navigationLeftIcon);
        host.clickText(host.top().getString(R.string.write_note_leave_save));
        host.awaitTop(MyNotesActivity.class, 5000);
        host.awaitText("Three lakes");
        assertEquals(1, NoteDraftManager.getNoteDraftList(rid).size());

        host.clickText("Three lakes");
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
        assertTrue(host.texts().toString(), host.texts().contains("Three lakes") && host.texts().contains("2 days")
                && host.texts().contains("A short trip"));
        write(host, R.id.titleTv, "Three lakes in June");
        host.click(R.id.navigationLeftIcon);
        host.clickText(host.top().getString(R.string.write_note_leave_save));
        host.awaitTop(MyNotesActivity.class, 5000);
        host.awaitText("Three lakes in June");
        List<NoteDraft> drafts = NoteDraftManager.getNoteDraftList(rid);
        assertEquals(1, drafts.size());
        assertEquals("Three lakes in June", drafts.get(0).getTitle());
        assertEquals("A short trip", drafts.get(0).getIntro());
    }

    @Test
    @Config(shadows = Devices.FedMediaRetriever.class)
    public void aVideoAddedToTheTextPlaysWhenTapped() {
        MediaStoreProvider.install();
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/walk.mp4");
        video.getParentFile().mkdirs();
        assertTrue(Devices.ffmpeg(null, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=15:duration=2",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath()));
        MediaStoreProvider.addVideo(video, 2000);
        Host host = Outdoors.signIn("13800000011", "Wen", null);
        openMyNotes(host);
        host.click(R.id.navigationRightIcon);
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
        host.click(R.id.contentTv);
        host.awaitTop(WriteArticleActivity.class, 5000);
        host.clickText(host.top().getString(R.string.write_article_add_video));
        host.awaitTop(VideoPickerActivity.class, 5000);
        assertTrue(host.await(() -> host.texts().contains("00:02"), 5000));
        host.clickText("00:02");
        host.awaitTop(WriteArticleActivity.class, 5000);

        host.click(R.id.imageView);
        VideoPlayerActivity player = host.awaitTop(VideoPlayerActivity.class, 5000);
        assertEquals(video.getPath(), player.getIntent().getStringExtra("extra_local_path"));
    }
}

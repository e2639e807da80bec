package com.quadanor.Navratri;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadanor.Navratri.Fragment.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric as a phone would, with the host's media decoder in place. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void startHost() {
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(AppTest::decode);
        // As on a phone, a call that a player's state does not allow fails.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        HostWallpaperManager.reset();
    }

    /** Plays the phone's decoder: the length of the raw WAV track that a player's source names. */
    static MediaInfo decode(DataSource source) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (Field field : R.raw.class.getFields()) {
                int id = field.getInt(null);
                if (source.equals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id))) {
                    try (InputStream in = new BufferedInputStream(app.getResources().openRawResource(id))) {
                        AudioInputStream audio = AudioSystem.getAudioInputStream(in);
                        return new MediaInfo((int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    /** Starts an activity and keeps its controller, to take it through the rest of its life. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        idle();
        return screen;
    }

    /** The launcher's list, the only view that it sets as its content. */
    protected static RecyclerView launcherList(Activity launcher) {
        return (RecyclerView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses a devi on the launcher as a user does and returns the screen that opens. */
    protected Intent chooseDevi(int row) {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = launcherList(main);
        list.scrollToPosition(row);
        idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** An installed app's activity, for the package manager to resolve an intent to. */
    protected static ResolveInfo app(String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        return info;
    }
}

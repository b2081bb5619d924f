/*
 * Robolectric tests that check the generated resource class against the packaged resources, and
 * inflate ad layouts to confirm their views exist with the expected types. The first test walks
 * every nested class of R by reflection; the second relies on a helper that inflates a layout and
 * checks each listed id.
 */
package com.ObbeTra.MayaLegend;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.*;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyFieldNamesItsResource() throws Exception {
        // Each nested class of R stands for one resource type, and its public static int fields
        // are ids, so the field is read with a null receiver.
        for (Class<?> type : R.class.getClasses())
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                // Comparing type and name, such as "string/app_name", catches a field whose id
                // resolves to a different entry.
                assertEquals(type.getSimpleName() + "/" + field.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        assertEquals("Game", res.getString(R.string.app_name));
        assertEquals("Game", app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertNotNull(res.getDrawable(R.drawable.app_icon, null));
        assertNotNull(res.getXml(R.xml.file_paths));
        assertThrows(Resources.NotFoundException.class, () -> res.getString(R.string.app_name + 1));
    }

    @Test
    public void layoutsHoldTheirViews() {
        has(R.layout.unityads_button_audio_toggle, ImageView.class, R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        has(R.layout.unityads_button_pause, ImageButton.class, R.id.unityAdsPauseButton);
        // With no ids given, this only checks that the layout inflates without throwing.
        has(R.layout.unityads_view_video_paused, View.class);
        has(R.layout.unityads_view_video_play, VideoView.class, R.id.unityAdsVideoView);
        has(R.layout.unityads_view_video_play, TextView.class, R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText,
                R.id.unityAdsVideoCountDown, R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix);
        has(R.layout.unityads_view_video_play, ViewGroup.class, R.id.unityAdsAudioToggleView);
    }

    private void has(int layout, Class<?> kind, int... ids) {
        View root = LayoutInflater.from(app).inflate(layout, null);
        // findViewById returns null for an absent id, and isInstance(null) is false, so a missing
        // view fails here just as a wrongly typed one does.
        for (int id : ids) assertTrue(kind.isInstance(root.findViewById(id)));
    }
}

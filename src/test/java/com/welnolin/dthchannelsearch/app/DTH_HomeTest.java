/*
 * Drives the channel-search activity under Robolectric: each test gets a fresh started activity,
 * types into its auto-complete box and reads either the suggestion adapter or the five result
 * labels. The search helper sets text, clicks the button and collects the labels in a fixed order.
 * The last test skips the UI, replaces the five provider arrays and calls superSplit directly.
 */
package com.welnolin.dthchannelsearch.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DTH_HomeTest {
    /**
     * JUnit 4 creates a new test-class instance per test method, so these initializers give every
     * test its own activity with no state carried over.
     */
    private final DTH_Home home = Robolectric.buildActivity(DTH_Home.class).setup().get();
    private final AutoCompleteTextView box = home.findViewById(R.id.autoCompleteTextView);

    private String[] search(String channel) {
        box.setText(channel);
        // The Search button follows the box.
        ((ViewGroup) box.getParent()).getChildAt(1).performClick();
        // Label order follows the ids array, which is the order the expected arrays in the tests
        // use.
        String[] shown = new String[5];
        int[] ids = {R.id.textView, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
        for (int i = 0; i < 5; i++) {
            shown[i] = ((TextView) home.findViewById(ids[i])).getText().toString();
        }
        return shown;
    }

    @Test
    public void startLoadsAllProvidersFontAndMenu() {
        // 15 is the suggestion count before any filtering; the next test waits for it to change.
        assertEquals(15, box.getAdapter().getCount());
        assertEquals(home.tf, box.getTypeface());
        assertNotNull(home.getActionBar());
        assertTrue(home.onCreateOptionsMenu(new RoboMenu(home)));
    }

    @Test
    public void oneLetterSuggestsChannelsOfAllProviders() throws InterruptedException {
        box.requestFocus();
        box.setText("s");
        ListAdapter adapter = box.getAdapter();
        // Adapter filtering runs off the main thread, so this polls up to 100 times at 20 ms,
        // about 2 s, idling the looper until the count moves from 15.
        for (int tries = 0; tries < 100 && adapter.getCount() == 15; tries++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        // A channel carried by several providers is suggested once per provider, hence the
        // repeated entries.
        assertEquals(List.of("Star Plus", "Star Plus", "Sun TV", "Star Plus", "Star Plus", "Star Plus"), shown);
    }

    @Test
    public void searchShowsEachProvidersNumberIgnoringCase() {
        assertArrayEquals(new String[] {"121", "208", "Cannot Find", "Cannot Find", "117"}, search("cOLORS"));
        // The first label reads "Cannot find" with a lower-case f, unlike the others, and
        // assertArrayEquals compares exactly.
        assertArrayEquals(new String[] {"Cannot find", "Cannot Find", "101", "Cannot Find", "Cannot Find"},
                search("Sun TV"));
        // A whole name is needed: a prefix finds nothing.
        assertArrayEquals(new String[] {"Cannot find", "Cannot Find", "Cannot Find", "Cannot Find", "Cannot Find"},
                search("Star"));
    }

    @Test
    public void emptySearchToastsAndKeepsResults() {
        search("Colors");
        // The labels still hold the earlier Colors results, so an empty search changes nothing on
        // screen.
        assertArrayEquals(new String[] {"121", "208", "Cannot Find", "Cannot Find", "117"}, search(""));
        assertEquals("Please search a channel first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void superSplitMergesInProviderOrderAndDropsTextAfterSecondSeparator() {
        home.airtel = new String[] {"1;A"};
        // With two separators, only the first two fields count: "2;V;extra" gives number 2 and
        // name V.
        home.videocon = new String[] {"2;V;extra"};
        home.sun = new String[] {"3;S"};
        home.tatasky = new String[] {"4;T"};
        home.reliance = new String[] {"5;R"};
        home.superSplit();
        assertArrayEquals(new String[] {"A", "V", "S", "T", "R"}, home.allch);
        assertArrayEquals(new String[] {"1", "2", "3", "4", "5"}, home.allnum);
    }
}

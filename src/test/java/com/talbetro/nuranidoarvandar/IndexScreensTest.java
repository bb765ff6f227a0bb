/*
 * Checks the two index lists. Each row, clicked through ListView.performItemClick, must start
 * MainActivity with its page as PAGE_NO, save that page and raise adscount by one. TestActivity is
 * checked only for carrying the hour index list with no adapter.
 */
package com.talbetro.nuranidoarvandar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetro.nuranidoarvandar.activity.MainActivity;
import com.talbetro.nuranidoarvandar.activity.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexScreensTest extends AppTestBase {

    @Test
    public void hourIndexRowOpensTheBookAtItsPage() throws Exception {
        Activity hourIndex = launch(tapOnHome(R.id.id_btn_hour_index)).get();
        // Opening the hour index from home is not counted, but each row opened from it is.
        assertEquals(0, adscount());
        ListView rows = hourIndex.findViewById(R.id.lv_hour_index);
        assertEquals(23, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        // getView with a null convertView inflates a fresh row, so these texts come straight from
        // the adapter's data.
        assertEquals("1st Hour", ((TextView) first.findViewById(R.id.id_txt_hour_index_pagetext)).getText());
        assertEquals("07", ((TextView) first.findViewById(R.id.id_txt_hour_index_nametext)).getText());

        assertOpensPage(hourIndex, rows, 0, 6);
        assertEquals(1, adscount());
        // The surah rows come after the hours and open their pages the same way.
        assertOpensPage(hourIndex, rows, 19, 128);
        assertOpensPage(hourIndex, rows, 22, 149);
        // Three row clicks after the uncounted opening leave adscount at 3.
        assertEquals(3, adscount());
    }

    @Test
    public void pageIndexRowOpensTheBookAtItsPage() throws Exception {
        Activity index = launch(tapOnHome(R.id.id_btn_index)).get();
        // Unlike the hour index, opening the page index from home counts as one.
        assertEquals(1, adscount());
        ListView rows = index.findViewById(R.id.lv_index);
        assertEquals(39, rows.getAdapter().getCount());

        assertOpensPage(index, rows, 0, 8);
        assertEquals(2, adscount());
        // The row after page 28 opens 30, and the last opens the book's last page.
        assertOpensPage(index, rows, 21, 30);
        // Row 38, the last of 39, opens 47, the book's last page index.
        assertOpensPage(index, rows, 38, 47);
    }

    @Test
    public void testActivityShowsTheHourIndexLayoutAlone() {
        Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ListView rows = test.findViewById(R.id.lv_hour_index);
        assertNotNull(rows);
        assertNull(rows.getAdapter());
    }

    private void assertOpensPage(Activity screen, ListView rows, int row, int page) {
        // The row position doubles as the item id argument.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getIntExtra("PAGE_NO", -1));
        // The saved page already equals PAGE_NO here, so the row click itself saves it, without
        // relying on MainActivity.
        assertEquals(page, savedPage());
    }
}

package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startsWithToolbarSearchBoxAndFirstPage() throws Exception {
        M m = Screens.startMain();
        assertTrue(m.findViewById(R.id.toolbar).isShown());
        assertEquals("Mekmachot", m.getSupportActionBar().getTitle().toString());
        assertTrue(m.searchEdit.isShown());
        assertEquals(100, m.drawerHelper.listView.getCount());
        assertNotNull(m.drawerHelper.listView.getChildAt(0));
        assertEquals(View.GONE, m.drawerHelper.searchLayout.getVisibility());
    }
}

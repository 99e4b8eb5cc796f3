/*
 * Checks how MxAdManager reads its dash-separated config after init. The getters return its fields
 * in order, and the third field gives direction 1 as configured or 2 for the h put in by
 * reflection. showInteraction shows at most three interstitials in a process.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MxAdManagerTest {

    @Test
    public void configFieldsAreTheFieldsOfTtconfig() {
        startGame();
        assertEquals("MxGame", MxAdManager.getName());
        assertEquals("5001121", MxAdManager.getAppId());
        assertEquals(1, MxAdManager.getDirection());
        assertEquals("1", MxAdManager.isShowTips());
        assertEquals("901121895", MxAdManager.getBannerId());
        assertEquals("887382965", MxAdManager.getSplashId());
        assertEquals("901121417", MxAdManager.getInteractionId());
        assertEquals("901121365", MxAdManager.getVedioId());
    }

    @Test
    public void directionIsHorizontalForAnyValueButV() throws Exception {
        startGame();
        // Replaces the private static configFields array by reflection, so the getters read the
        // new fields without another init.
        Field configFields = MxAdManager.class.getDeclaredField("configFields");
        configFields.setAccessible(true);
        configFields.set(null, "MxGame-5001121-h-1-901121895-887382965-901121417-901121365".split("-"));
        assertEquals(2, MxAdManager.getDirection());
    }

    @Test
    public void atMostThreeInterstitialsArePerProcess() {
        startGame();
        // Four calls but only three dialogs expected, so the fourth call shows nothing.
        for (int i = 0; i < 4; i++) {
            MxAdManager.showInteraction(0);
        }
        // idle(0) runs the loads and shows that are already posted, without moving the clock.
        idle(0);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}

/*
 * Checks LocalCache.clearData over MMKV, which is initialised with the test application before
 * each test. With false it drops the doctor id, team id and dossier permission but keeps the
 * privacy consent. With true the consent goes as well.
 */
package com.fenrivan.library.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local data the app clears on sign-out and on a new day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalCacheTest {

    private LocalCache cache;

    @Before
    public void setUp() {
        // MMKV is initialised before the cache is used; getInstance returns a shared cache, so
        // each test sets every value it checks.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        cache = LocalCache.getInstance();
    }

    @Test
    public void clearingForgetsTheSessionButKeepsThePrivacyConsent() {
        cache.setDoctorId("D1000001");
        cache.setTeamId("T001");
        cache.setCanDeleteDossier(true);
        cache.setHasAgreedPrivacy(true);

        cache.clearData(false);

        // Cleared ids read back as empty strings, not null.
        assertEquals("", cache.getDoctorId());
        assertEquals("", cache.getTeamId());
        assertFalse(cache.getCanDeleteDossier());
        assertTrue(cache.getHasAgreedPrivacy());
    }

    @Test
    public void clearingAllForgetsTheConsentToo() {
        cache.setHasAgreedPrivacy(true);
        cache.clearData(true);
        assertFalse(cache.getHasAgreedPrivacy());
    }
}

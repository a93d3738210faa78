package com.quadevio.miclaro.view.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emailRule() {
        assertTrue(ViewUtils.isValidEmail("ana.perez@mail.example"));
        assertFalse(ViewUtils.isValidEmail("ana.perez@"));
        assertFalse(ViewUtils.isValidEmail("ana perez@mail.example"));
        assertFalse(ViewUtils.isValidEmail(null));
    }

    @Test
    public void mobileNumberRule() {
        assertTrue(ViewUtils.isValidMsisdn("987654321"));
        assertTrue(ViewUtils.isValidMsisdn("51987654321"));
        assertFalse(ViewUtils.isValidMsisdn("887654321"));
        assertFalse(ViewUtils.isValidMsisdn("98765432"));
    }

    @Test
    public void passwordRulesSetEachFlag() {
        List<Object> flags = Arrays.asList(false, false, false);
        ViewUtils.validatePassword("clave1234", context, flags, null, null);
        assertEquals(Arrays.asList(true, true, true), flags);
        ViewUtils.validatePassword("clave", context, flags, null, null);
        assertEquals(Arrays.asList(false, false, true), flags);
        ViewUtils.validatePassword("clave-1234", context, flags, null, null);
        assertEquals(Arrays.asList(true, true, false), flags);
        assertFalse(ViewUtils.allValid(flags));
    }

    @Test
    public void masksAndPhoneFormats() {
        assertEquals("ju**@mail.example", ViewUtils.maskEmail("juan@mail.example"));
        assertEquals("******321", ViewUtils.maskPhone("987654321"));
        assertEquals("51987654321", ViewUtils.formatMsisdn("987654321"));
        assertEquals("51987654321", ViewUtils.formatMsisdn("51987654321"));
        assertEquals("987 654 321", ViewUtils.formatPhoneNumber("51987654321"));
    }

    @Test
    public void datesAreReadInTheBackEndFormats() {
        assertEquals("05/03/2024 14:30",
                ViewUtils.formatDate(ViewUtils.parseDate("2024-03-05T14:30:00"), "dd/MM/yyyy HH:mm", false));
        assertEquals("05/03/2024 02:30 PM",
                ViewUtils.formatDate(ViewUtils.parseDate("05/03/2024 14:30:00"), "dd/MM/yyyy hh:mm a", true));
        assertNull(ViewUtils.parseDate("ayer"));
        assertEquals(3L, ViewUtils.daysBetween("2024-03-05", "2024-03-02"));
        assertEquals(0L, ViewUtils.daysBetween("", "2024-03-02"));
    }

    @Test
    public void smsCodeIsExtracted() {
        assertEquals("482913", ViewUtils.extractCode("Tu código de verificación es 482913."));
        assertFalse(ViewUtils.isCodeMessage("Sin código"));
    }

    @Test
    public void webParametersDecryptWithTheSameSecretAndSalt() throws Exception {
        String params = "userId,ana@mail.example|canal,1|opcionWeb,2";
        String token = ViewUtils.encrypt(params, "portal-secret", "portal-salt");
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] key = factory.generateSecret(new PBEKeySpec("portal-secret".toCharArray(),
                "portal-salt".getBytes(StandardCharsets.UTF_8), 65536, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        assertArrayEquals(params.getBytes(StandardCharsets.UTF_8), cipher.doFinal(Base64.decode(token, Base64.DEFAULT)));
    }
}

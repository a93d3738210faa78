/*
 * Turns a Base64 raw fingerprint image into a Base64 ANSI 378 template. The bytes are imported as
 * an ANSI 381 image at 500 dpi, and the UareU engine extracts the template.
 */
package com.quadevio.miclaro.view.util;

import android.util.Base64;

import com.digitalpersona.uareu.Fid;
import com.digitalpersona.uareu.Fmd;
import com.digitalpersona.uareu.UareUGlobal;
import com.digitalpersona.uareu.dpfj.ImporterImpl;

public class FingerprintTemplateConverter {

	public String createTemplate(String encodedRawData, Integer width, Integer height) {
		try {

			byte[] imageRawData = Base64.decode(encodedRawData, Base64.DEFAULT);
			ImporterImpl importer = new ImporterImpl();

			int DPI = 500;

			Fid fid = importer.ImportRaw(imageRawData, width, height, DPI,1, 51, Fid.Format.ANSI_381_2004, 500, false);
			Fmd templateAnsi378 = UareUGlobal.GetEngine().CreateFmd(fid, Fmd.Format.ANSI_378_2004);

			return Base64.encodeToString(templateAnsi378.getData(), Base64.DEFAULT);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, including bad Base64, ends here with an empty string.
		return "";
	}
}

/*
 * Demo screen that fills a BannerCustom with an image URL, button label, HTML message and template
 * number, then asks WildBanner to open the banner activity over this screen.
 */
package com.quadevio.clarocommontools.wildbanner.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevio.clarocommontools.wildbanner.R;
import com.quadevio.clarocommontools.wildbanner.banner.WildBanner;
import com.quadevio.clarocommontools.wildbanner.model.Template;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BannerCustom banner = new BannerCustom();
        banner.setBannerImageURL("https://images.example/portal/recursos_contenido/home/Banner_secundario_desktop.png");
        banner.setBannerButton("Mi lo querer!");
        banner.setBannerMessage("<font color='#595959'>Ari yau munanque ccayamuy runa simipi caita</font><font color='#2197AE'><br><br><b>0800-00-000</b></font>");

        // Templates are stored one-based: TWO has ordinal 1, so this stores 2, and
        // WildBannerActivity subtracts one to get index 1 back.
        banner.setTemplate(Template.TWO.ordinal()+1);

        WildBanner.show(this, banner);
    }

}

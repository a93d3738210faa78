/*
 * Opens a chat-app conversation with a fixed phone number and a message chosen by flow name. The
 * message has its spaces encoded and goes into a send URL, which opens in the installed app.
 * Without the app, the store page opens instead. If nothing handles the store page either, the URL
 * goes to any app that can view it.
 */
package com.quadevio.miclaro.view.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public abstract class WhatsAppLauncher {

    /**
     * Asks the package manager for the package; NameNotFoundException means it is not installed.
     */
    private static boolean isPackageInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * flowName must not be null, because a switch on a null String throws. An unknown value
     * leaves the message empty.
     */
    public static void openChat(Activity activity, String flowName){

        String message = "";
        switch (flowName) {
            case "registrar" : {
                message = "Deseo actualizar mi información de correo electrónico";
                break;
            }
            case "bloqueo" : {
                message = "¡Hola! Tengo una consulta, ¿me podrías ayudar? 🙏";
                break;
            }
            case "recuperar" : {
                message = "Deseo eliminar mi cuenta Mi Nexo";
                break;
            }
            case "registrarError" : {
                message = "Hola NexoBot, tengo inconvenientes para registrar mi cuenta";
                break;
            }
            case "recuperarError" : {
                message = "Hola NexoBot, tengo inconvenientes para recuperar mi contraseña única";
                break;
            }
            case "cambiarClaveError" : {
                message = "Hola NexoBot, tengo inconvenientes para cambiar mi contraseña única";
                break;
            }
        }

        // Only spaces become %20. Other characters, such as ¿ or emoji, go into the URL as they
        // are, and Uri.parse does not encode them.
        message = message.replace(" ","%20");
        String currentPackage = "com.whatsapp";

        String url = "https://api.whatsapp.com/send?phone="+"15550100123"+"&text="+message;
        // One ACTION_VIEW intent serves both the app path and the last fallback.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (isPackageInstalled(activity, currentPackage)) {
            // setPackage limits resolution to the chat app.
            intent.setPackage(currentPackage);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + currentPackage)));
            } catch (ActivityNotFoundException anfe) {
                // No app handles market links, so the same send URL opens with no package set, for
                // example in a browser.
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }
        }

    }

}

/*
 * Shows a PDF, passed in as bytes, as one zoomable image in a full-screen dialog, and can save it
 * to the public Downloads folder and open it in an outside viewer. On view creation the bytes are
 * written to a cache file, the first page's height-to-width ratio sizes the zoom container, and
 * then every page is drawn at the view's width and stacked into a single bitmap. File and renderer
 * work runs on one background thread, so tasks run in the order they are queued, while view
 * updates are posted to the main thread. The renderer, descriptor and cache file are shared by
 * these tasks and released after queued work when the view is destroyed.
 */
package dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.binding.ZoomImagePanelBinding;
import app.dashboard.BaseFragment;

import com.quadevio.domain.bean.ResponseDownload;
import com.quadevio.miclaro.view.util.ZoomableImageView;
import com.quadevio.miclaro.view.util.WindowInsetsUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfPreviewDialog extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; posted UI callbacks check it for null so
     * they stop once the view is gone.
     */
    ZoomImagePanelBinding binding;

    /**
     * Used as the base file name, without extension, both when saving to Downloads and when
     * finding the saved file again before Android Q.
     */
    String receiptId;

    /**
     * Raw PDF bytes taken from the arguments; the preview and the saved file both come from this
     * array.
     */
    byte[] responseBody;

    private ZoomableImageView pdfImageView;

    /**
     * Created by computePageAspectRatio and read later by renderPagesToBitmap on the same
     * executor; closeRenderer resets both it and the descriptor to null.
     */
    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor pdfDescriptor;

    /**
     * A single thread means the render task queued from the main thread runs after the cache write
     * and the page-ratio step, and the cleanup queued in onDestroyView runs after both.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Points at preview.pdf in the app cache directory once written, so deleteCachedFile can
     * remove it.
     */
    @Nullable
    File cachedPdfFile;

    ResponseDownload downloadResponse;

    private View edgeIndicatorTop;
    private View edgeIndicatorBottom;

    String downloadUri;

    /**
     * Keys must match those written by newInstance; without arguments both fields stay null, and
     * writePdfToCache then throws because no descriptor was opened.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        receiptId    = args.getString("arg_id_recibo");
        responseBody = args.getByteArray("arg_response_body");
    }

    /**
     * Needs pdfDescriptor opened by writePdfToCache first. For a 612 by 792 first page the ratio
     * is 792 / 612 ≈ 1.294. A document with no pages closes and nulls both handles before
     * throwing, so later steps see no renderer.
     */
    private float computePageAspectRatio() throws IOException {
        pdfRenderer = new PdfRenderer(pdfDescriptor);
        if (pdfRenderer.getPageCount() <= 0) {
            pdfRenderer.close();
            pdfDescriptor.close();
            pdfRenderer = null;
            pdfDescriptor = null;
            throw new IOException("El PDF no tiene páginas.");
        }
        PdfRenderer.Page firstPage = pdfRenderer.openPage(0);
        float ratio = (float) firstPage.getHeight() / firstPage.getWidth();
        firstPage.close();
        return ratio;
    }


    /**
     * Passes the id and bytes through the arguments Bundle rather than the constructor, so a
     * recreated fragment can read them again in readArguments.
     */
    public static PdfPreviewDialog newInstance(String receiptId, byte[] body) {
        PdfPreviewDialog fragment = new PdfPreviewDialog();
        Bundle               args     = new Bundle();
        args.putString("arg_id_recibo", receiptId);
        args.putByteArray("arg_response_body", body);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs in three hops: cache write and page ratio on the executor; view sizing on the UI thread
     * after layout, once the width is known; bitmap rendering back on the executor; then display
     * on the main thread. Any failure in the first hop closes the renderer and dismisses the
     * dialog.
     */
    private void renderPreview () {
        executor.execute(() -> {
            try {

                writePdfToCache();
                float aspectRatio = computePageAspectRatio();

                pdfImageView.post(() -> {
                    if (binding == null) return;
                    int viewWidth = pdfImageView.getWidth();

                    // A zero width means the view has not been laid out, so no bitmap can be sized
                    // and the dialog closes instead.
                    if (viewWidth == 0) {
                        dismissAllowingStateLoss();
                        return;
                    }

                    // With width 1080 and ratio 1.294, the container and image view become
                    // (int)(1080 × 1.294) ≈ 1397 pixels tall.
                    int contentHeight = (int) (viewWidth * aspectRatio);

                    ViewGroup.LayoutParams containerParams = binding.zoomContainer.getLayoutParams();
                    containerParams.height = contentHeight;
                    binding.zoomContainer.setLayoutParams(containerParams);

                    ViewGroup.LayoutParams pdfParams = pdfImageView.getLayoutParams();
                    pdfParams.height = contentHeight;
                    pdfImageView.setLayoutParams(pdfParams);

                    // Rendering goes back to the executor because drawing every page can be slow
                    // and must not block the UI thread.
                    executor.execute(() -> {

                        Bitmap bitmap = renderPagesToBitmap(viewWidth);

                        mainHandler.post(() -> {
                            if (binding == null) return;

                            // A null bitmap means there was no renderer or a page failed to draw;
                            // either way the dialog is dismissed.
                            if (bitmap != null) {
                                pdfImageView.setImageBitmap(bitmap);
                                pdfImageView.fitToWidth();
                                binding.frameLayout.setVisibility(View.VISIBLE);
                            } else {
                                dismissAllowingStateLoss();
                            }

                        });
                    });
                });
            } catch (Exception e) {
                closeRenderer();
                mainHandler.post(this::dismissAllowingStateLoss);
            }
        });
    }

    /**
     * Builds an ACTION_VIEW intent for a content URI from the app's FileProvider, using the
     * package name plus ".fileprovider" as the authority, and grants the viewer read access. Any
     * failure, including a path that cannot be resolved or no matching app, is only logged.
     */
    public static void openPdfExternally(Activity thisActivity, String nameFile, Uri uriFile) {

        try{
            File pdfFile = resolveFile(thisActivity, nameFile, uriFile);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            Uri uri = FileProvider.getUriForFile(
                    thisActivity,
                    thisActivity.getApplicationContext().getPackageName() + ".fileprovider",
                    pdfFile
            );

            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            thisActivity.startActivity(intent);
        } catch (Exception e) {
            Log.e("Exception", "Error: " + e);
        }

    }

    /**
     * Before Android Q the path is rebuilt from the download directory and the name plus ".pdf",
     * and the URI is ignored. From Q on, the path comes from the MediaStore DATA column for the
     * URI. Any other outcome ends in FileNotFoundException.
     */
    private static File resolveFile(Activity activity, String nameFile, Uri uriFile) throws FileNotFoundException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new File(BaseFragment.getDownloadDirectory().getPath() + "/" + nameFile +".pdf");
        }
        try (Cursor c = activity.getContentResolver().query(
                uriFile, new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null))
        {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                if (path != null) return new File(path);
            }
        } catch (Exception e) {
            Log.e("Exception", "Error al obtener la ruta del archivo desde la URI.", e);
        }
        throw new FileNotFoundException("No se pudo obtener la ruta del archivo para la URI: " + uriFile);
    }

    /**
     * Overwrites the same preview.pdf on each call and opens it read-only for PdfRenderer. With
     * null bytes nothing is opened and the method throws unless a descriptor already exists.
     */
    private void writePdfToCache() throws IOException {
        if (responseBody != null) {
            cachedPdfFile = new File(requireContext().getCacheDir(), "preview.pdf");
            try (FileOutputStream fos = new FileOutputStream(cachedPdfFile)) {
                fos.write(responseBody);
            }
            pdfDescriptor = ParcelFileDescriptor.open(
                    cachedPdfFile, ParcelFileDescriptor.MODE_READ_ONLY
            );
        }
        if (pdfDescriptor == null) {
            throw new IOException("No se pudo abrir el descriptor del archivo.");
        }
    }

    /**
     * Each page is scaled to targetWidth: a 612-point-wide page at width 1080 gets scale 1.7647
     * and height (int)(792 × 1.7647) = 1397. The page bitmaps are stacked top to bottom into one
     * bitmap whose height is the sum of the page heights.
     */
    private Bitmap renderPagesToBitmap(int targetWidth) {

        if (pdfRenderer == null) {
            return null;
        }

        int pageCount = pdfRenderer.getPageCount();
        Bitmap[] pages = new Bitmap[pageCount];
        int totalHeight = 0;

        try {
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = pdfRenderer.openPage(i)) {
                    float scale = (float) targetWidth / page.getWidth();
                    int pageHeight = (int) (page.getHeight() * scale);
                    Bitmap bmp = Bitmap.createBitmap(targetWidth, pageHeight, Bitmap.Config.ARGB_8888);
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);

                    // Fondo blanco bajo la página
                    Canvas canvas = new Canvas(bmp);
                    // PdfRenderer only draws page content, so unpainted areas would stay
                    // transparent without this white fill.
                    canvas.drawColor(Color.WHITE);

                    page.render(bmp, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages[i] = bmp;
                    totalHeight += pageHeight;
                }
            }

            // Combinar páginas en un solo bitmap
            Bitmap combined = Bitmap.createBitmap(
                    targetWidth, totalHeight, Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(combined);
            canvas.drawColor(Color.WHITE);

            int yPos = 0;
            for (Bitmap page : pages) {
                canvas.drawBitmap(page, 0, yPos, null);
                yPos += page.getHeight();
                // Each page bitmap is freed as soon as it is copied, so only the combined bitmap
                // is kept.
                page.recycle();
            }

            return combined;
        } catch (Exception e) {
            // Liberar en caso de error
            for (Bitmap b : pages) if (b != null && !b.isRecycled()) b.recycle();
            return null;
        }
    }


    /**
     * Returns whether the write worked and, from Android Q on, the MediaStore URI of the new item;
     * before Q the URI is always null.
     */
    public static ResponseDownload saveToDownloads(Context context, byte[] pdfBytes, String fileName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            try {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String path = dir.getPath();
                File rootDirectory = new File(path);
                if (!rootDirectory.exists() && !rootDirectory.mkdirs()) {
                    throw new IOException("No se pudieron crear los directorios de descarga: " + rootDirectory.getPath());
                }
                File pdfFile = new File(rootDirectory, fileName + ".pdf");
                try (OutputStream os = new FileOutputStream(pdfFile)) {
                    os.write(pdfBytes);
                    os.flush();
                }
                return new ResponseDownload(true, null);
            } catch (IOException e) {
                Log.e("Exception", "Error: " + e);
                return new ResponseDownload(false, null);
            }

        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, fileName + ".pdf");
        values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
        // IS_PENDING 1 keeps the entry hidden from other apps while bytes are written; the finally
        // block sets it back to 0.
        values.put(MediaStore.Downloads.IS_PENDING, 1);

        Uri externalUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri itemUri = context.getContentResolver().insert(externalUri, values);

        if (itemUri == null) {
            return new ResponseDownload(false, null);
        }

        try (OutputStream os = context.getContentResolver().openOutputStream(itemUri)) {
            if (os == null) {
                throw new IOException("No se pudo abrir OutputStream para la URI: " + itemUri);
            }
            os.write(pdfBytes);
        } catch (IOException e) {
            Log.e("Exception", "Error: " + e);
            context.getContentResolver().delete(itemUri, null, null);
            return new ResponseDownload(false, null);
        } finally {
            values.clear();
            values.put(MediaStore.Downloads.IS_PENDING, 0);
            context.getContentResolver().update(itemUri, values, null, null);
        }
        return new ResponseDownload(true, itemUri);
    }

    /**
     * Makes the top indicator act as a scroll thumb. With view height 1000 and scaled content
     * 4000, its height is 1000 / 4000 × 1000 = 250 and the scroll range is 3000. At transY −1500,
     * progress is 0.5 and the thumb moves 0.5 × 750 = 375 pixels down.
     */
    private void updateOverlay() {

        if (pdfImageView == null || pdfImageView.getDrawable() == null || edgeIndicatorTop == null) return;

        float viewH    = pdfImageView.getHeight();
        float intH        = pdfImageView.getDrawable().getIntrinsicHeight();
        float scale       = pdfImageView.getScale();
        float scaledH     = intH * scale;

        // Si el contenido escalado cabe en el panel: ambos overlays desaparecen juntos
        if (scaledH <= viewH) {
            // Si ya estaban ocultos no tocar nada
            if (edgeIndicatorTop.getVisibility() == View.VISIBLE) {
                // Both indicators are always shown or hidden together, so only the top one's
                // visibility is checked.
                edgeIndicatorTop.setVisibility(View.GONE);
                edgeIndicatorBottom.setVisibility(View.GONE);
            }
            return;
        }

        // Si el contenido necesita scroll: mostrar ambos y actualizar posición
        if (edgeIndicatorTop.getVisibility() == View.GONE) {
            edgeIndicatorTop.setVisibility(View.VISIBLE);
            edgeIndicatorBottom.setVisibility(View.VISIBLE);
        }

        Matrix m = pdfImageView.getImageMatrix();
        float[] vals = new float[9];
        m.getValues(vals);
        // The image matrix's vertical translation is zero at the top and grows more negative as
        // the content scrolls down.
        float transY = vals[Matrix.MTRANS_Y];

        // Tamaño del handle top refleja cuánto contenido hay visible
        float maxScroll     = scaledH - viewH;
        float indicatorH    = (viewH / scaledH) * viewH;
        ViewGroup.LayoutParams lp = edgeIndicatorTop.getLayoutParams();
        lp.height = (int) indicatorH;
        edgeIndicatorTop.setLayoutParams(lp);

        // Posición vertical del handle top (0 = inicio, maxScroll = final)
        float progress = -transY / maxScroll;
        float trackH    = viewH - indicatorH;
        edgeIndicatorTop.setTranslationY(progress * trackH);

    }

    /**
     * Also called from the render error path, so it runs with a null renderer or descriptor; the
     * fields are nulled even when closing throws.
     */
    private void closeRenderer() {
        try {
            if (pdfRenderer != null) pdfRenderer.close();
            if (pdfDescriptor != null) pdfDescriptor.close();
        } catch (IOException e) {
            Log.e("Exception", "Error: " + e);
        } finally {
            pdfRenderer   = null;
            pdfDescriptor = null;
        }
    }

    /**
     * Clears the field after an attempted delete so a repeated call does nothing.
     */
    private void deleteCachedFile() {
        if (cachedPdfFile != null && cachedPdfFile.exists()) {
            boolean deleted = cachedPdfFile.delete();
            if (!deleted) {
                Log.w("PDF", "No se pudo eliminar el archivo temporal");
            }
            cachedPdfFile = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ZoomImagePanelBinding.inflate(inflater, container, false);
        FrameLayout rootView = binding.getRootView();
        WindowInsetsUtils.applyWindowInsetsPadding(rootView);
        binding.frameLayout.setVisibility(View.INVISIBLE);
        View buttonClose = binding.imageView;
        View buttonShare  = binding.headerLayout;
        pdfImageView = binding.zoomImage;
        edgeIndicatorTop     = binding.topDivider;
        edgeIndicatorBottom  = binding.bottomDivider;
        readArguments();
        buttonClose.setOnClickListener(v -> dismiss());
        // Saves the bytes under receiptId and then opens the result. Before Q the returned URI is
        // null, so an empty string is parsed, and resolveFile ignores it and rebuilds the path
        // from the name.
        buttonShare.setOnClickListener(v -> {
            downloadResponse = saveToDownloads(requireContext(), responseBody, receiptId);
            downloadUri = downloadResponse.getUri() != null? downloadResponse.getUri().toString() : "";
            openPdfExternally(requireActivity(), receiptId, Uri.parse(downloadUri));
        });
        pdfImageView.setBackgroundColor(Color.LTGRAY);
        // Every pan or zoom changes the matrix, so the scroll indicator is recalculated on each
        // change.
        pdfImageView.setOnMatrixChangedListener(matrix -> updateOverlay());
        renderPreview();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the renderer and cache file on the render thread, after queued render work
        // that reads them has finished.
        executor.execute(() -> {
            closeRenderer();
            deleteCachedFile();
        });
        // Tasks queued before shutdown still run, including the cleanup above, but new ones are
        // rejected.
        executor.shutdown();
        // Posted callbacks check this field, so any that run after this point return without
        // touching views.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // The window is stretched to full screen, and the transparent background lets the
                // layout's own background show instead of the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }
}

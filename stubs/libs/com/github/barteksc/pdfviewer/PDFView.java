// Stand-in for AndroidPdfViewer (not served; a native renderer): a view that loads a PDF file without
// rendering it. load() reads the file, counts its pages (the "/Type /Page" objects; pages hidden in
// compressed object streams are not seen, so such a file counts as one page) and, on the main
// thread, reports the count to the load listener and the default page to the page listener; a file
// that cannot be read or has no "%PDF" header goes to the error listener. The view shows the page
// number; with swipe enabled a fling moves to the next or previous page. Like any view it must be
// touched on the main thread: load() from another thread throws, as Android does.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = Math.abs(velocityY) > Math.abs(velocityX) ? velocityY : velocityX;
                showPage(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && pageCount > 0 && gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (pageCount > 0) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText("PDF " + (currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    private void showPage(int page) {
        if (page < 0 || page >= pageCount || page == currentPage) {
            return;
        }
        currentPage = page;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean enableSwipe = true;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        /** Must be called on the main thread; the listeners run on the main thread. */
        public void load() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Only the original thread that created a view hierarchy can touch its views.");
            }
            Handler main = new Handler(Looper.getMainLooper());
            int pages;
            try {
                pages = countPages(file);
            } catch (IOException e) {
                main.post(() -> {
                    if (onError != null) {
                        onError.onError(e);
                    }
                });
                return;
            }
            main.post(() -> {
                pageCount = pages;
                currentPage = Math.min(Math.max(defaultPage, 0), pages - 1);
                swipeEnabled = enableSwipe;
                onPageChangeListener = onPageChange;
                invalidate();
                if (onLoad != null) {
                    onLoad.loadComplete(pageCount);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(currentPage, pageCount);
                }
            });
        }
    }

    private static int countPages(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("not a PDF file: " + file);
        }
        Matcher matcher = PAGE.matcher(text);
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return Math.max(pages, 1);
    }
}

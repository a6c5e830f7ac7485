/* Stand-in for the RxPicker library (com.caimuhao.rxpicker), written for this app: start(activity)
   opens the system image picker (Intent.ACTION_GET_CONTENT, "image/*") from a headless fragment and
   emits the chosen image as a local file (content is copied to the cache folder); a cancelled pick
   completes without an item. */
package com.caimuhao.rxpicker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caimuhao.rxpicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Each subscription finds or synchronously adds the tagged fragment, hands it the emitter and
 * starts the pick from it; the fragment clears the emitter before answering, so only the latest
 * subscription gets a result and the list holds one item, whereas RxPicker itself shows its own
 * image grid and can return several.
 */
public class RxPicker {
    private static final String TAG = "RxPicker.PickFragment";

    public static RxPicker of() {
        return new RxPicker();
    }

    public Observable<List<ImageItem>> start(final Activity activity) {
        return Observable.create(new ObservableOnSubscribe<List<ImageItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageItem>> emitter) {
                FragmentManager fm = activity.getFragmentManager();
                PickFragment fragment = (PickFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PickFragment();
                    fm.beginTransaction().add(fragment, TAG).commitNow();
                }
                fragment.emitter = emitter;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                fragment.startActivityForResult(intent, PickFragment.REQUEST_PICK);
            }
        });
    }

    public static class PickFragment extends Fragment {
        static final int REQUEST_PICK = 0x7e01;
        ObservableEmitter<List<ImageItem>> emitter;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || emitter == null) {
                return;
            }
            ObservableEmitter<List<ImageItem>> e = emitter;
            emitter = null;
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                e.onComplete();
                return;
            }
            try {
                List<ImageItem> items = new ArrayList<>();
                items.add(new ImageItem(toFile(getActivity(), data.getData()).getAbsolutePath()));
                e.onNext(items);
                e.onComplete();
            } catch (IOException ex) {
                e.tryOnError(ex);
            }
        }

        private static File toFile(Context context, Uri uri) throws IOException {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            File dir = new File(context.getCacheDir(), "rxpicker");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                in.close();
                os.close();
            }
            return out;
        }
    }
}

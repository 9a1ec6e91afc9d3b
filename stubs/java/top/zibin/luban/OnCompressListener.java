// Stand-in for Luban 1.x (top.zibin.luban) as the app's build of it calls it; no registry serves
// that form (io.github.lucksiege:compress has other listener members). Compression progress.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

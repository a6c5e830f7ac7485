package net.britevel.app.utils;

/**   
 * 进度监听实现
 *
 */

public interface ProgressListener {

	/**
	 * 进度更新
	 *
	 * @param length 当前进度
	 * @param total 总进度
	 */
	public abstract void onProgressUpdate(int length, int total, CharSequence charSequence,Object... args);

}

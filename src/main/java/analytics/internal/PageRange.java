/*
 * Parses a page string into one page or a clamped start-end range; unparsed fields stay -1.
 */
package analytics.internal;

import android.text.TextUtils;

public final class PageRange {
	public boolean range = false;
	public int page = -1;
	public int startPage = -1;
	public int endPage = -1;

	/**
	 * Parses either a single page number or a "start-end" page range.
	 * @param pages
	 */
	public PageRange(String pages) {
		if(TextUtils.isEmpty(pages))
			return;
		try {
			if(pages.contains("-")) {
				String str[] = pages.split("-");
				if(str.length==2) {
					startPage = Integer.valueOf(str[0]);
					endPage = Integer.valueOf(str[1]);
					// Clamps to 1..24, e.g. "0-30" gives 1 to 24.
					if(startPage <1) {
						startPage = 1;
					}
					if(endPage>24) {
						endPage = 24;
					}
				}
				// Set even when split does not give two parts, as for "1-2-3", leaving both ends
				// -1.
				range = true;
			}else {
				page = Integer.valueOf(pages);
				range = false;
			}
		}catch(Throwable t) {}
	}
}

/*
 * Caps an input's weighted length, where ASCII code points count 1 and others 2. Each insertion is
 * trimmed to the longest prefix that fits beside the text kept outside the edited range.
 */
package org.cocos2dx.lua;

import android.text.InputFilter;
import android.text.Spanned;

/* 字数限制过滤器：英文数字计1，其它文字计2 */
public class TorlenorInputFilter implements InputFilter {
	private int maxLen = 10;

	public void setMaxLen(int maxLen) {
		this.maxLen = maxLen;
	}

	public int countText(String text) {
		int count = 0;
		// The loop steps by code point, so a surrogate pair such as an emoji counts 2 once rather
		// than 4.
		for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
			count += text.codePointAt(i) < 128 ? 1 : 2;
		}
		return count;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
		int room = maxLen - countText(kept);
		int i = start;
		for (int next; i < end; i = next) {
			next = Character.offsetByCodePoints(source, i, 1);
			if ((room -= countText(source.subSequence(i, next).toString())) < 0) break;
		}
		// null accepts the whole insertion. Example: maxLen 10 with 8 kept, inserting "ab中": room
		// reaches 0 after b and -2 at 中, so "ab" is returned.
		return i == end ? null : source.subSequence(start, i);
	}
}

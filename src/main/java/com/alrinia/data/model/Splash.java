/*
 * Carries the splash screen's state. Connectivity and the store version are fixed in the
 * constructor, while an unauthorized flag and a challenge response are set later. iLastVersion
 * compares the store version with a version string written into the code.
 */
package com.alrinia.data.model;

import android.text.TextUtils;

import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.global.DebugLog;

public class Splash {

	private static final String TAG  = Splash.class.getSimpleName();

	private boolean mIsConnected;

	private boolean mUnauthorized;

	private String mStoreVersion;

	private String mCurrentVersion;

	private ChallengesResponse mChallengeResponse;

	public Splash(boolean isConnected, String storeVersion) {
		mIsConnected = isConnected;
		mStoreVersion = storeVersion;
		// Written into the code rather than read from the package, so iLastVersion always compares
		// against this literal.
		mCurrentVersion = "1.3.6";
	}

	public boolean isUnauthorized() {
		return mUnauthorized;
	}

	public void setUnauthorized(boolean unauthorized) {
		mUnauthorized = unauthorized;
	}

	/**
	 * Returns true when the current version is at least the store version. Tracing store "1.3":
	 * the first two parts match, the lengths differ and 2 ≤ 3, so the result is true. Tracing
	 * store "1.4": 4 > 3 in the second part, so the result is false. It also returns true when
	 * either string is empty or a part is not an integer.
	 */
	public boolean iLastVersion() {

		try {

			if (!TextUtils.isEmpty(mStoreVersion) && !TextUtils.isEmpty(mCurrentVersion)) {

				String[] oldVersions = mStoreVersion.split("\\."); // store version number
				String[] currentVersions = mCurrentVersion.split("\\."); // current version number

				// Compare the succesive digits of the version number
				int loopCount = Math.min(oldVersions.length, currentVersions.length);

				for (int i = 0; i < loopCount; i++) {

					// Integer.valueOf throws for a part such as "3a". The catch below then logs it
					// and the method falls through to true.
					int oDigit = Integer.valueOf(oldVersions[i]);
					int cDigit = Integer.valueOf(currentVersions[i]);

					if (oDigit < cDigit) {
						return true;
					} else if (oDigit > cDigit) {
						return false;
					}
				}

				if (oldVersions.length != currentVersions.length) {
					return oldVersions.length <= currentVersions.length;
				}

			}
		} catch (Exception e) {
			DebugLog.e(TAG, e.toString());
		}

		return true;
	}

	public boolean isConnected() {
		return mIsConnected;
	}

	public ChallengesResponse getChallengeResponse() {
		return mChallengeResponse;
	}

	public void setChallenges(ChallengesResponse challengeResponse) {
		mChallengeResponse = challengeResponse;
	}
}

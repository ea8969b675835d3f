package com.elbelio.smi.common;

/**
 * The address of a logical device (LDEV): LDKC, CU and LDEV number. The unique device number
 * (DN) packs them as ldkc * 65536 + cu * 256 + ldev, e.g. 0:01:02 is 258.
 */
public class BaseDeviceNumber {

	private final short mLdkc;

	private final short mCu;

	private final short mLdev;

	public BaseDeviceNumber(short ldkc, short cu, short ldev) {
		mLdkc = ldkc;
		mCu = cu;
		mLdev = ldev;
	}

	/**
	 * @param ids {ldkc, cu, ldev}
	 */
	public BaseDeviceNumber(int[] ids) {
		// ids must hold at least three elements, and each is cut to a short.
		this((short) ids[0], (short) ids[1], (short) ids[2]);
	}

	public static long makeUniqueDN(short ldkc, short cu, short ldev) {
		// cu and ldev keep only their low 8 bits. Example: 1:00:FF gives 65536 + 255 = 65791.
		return ((long) ldkc << 16) | ((cu & 0xFF) << 8) | (ldev & 0xFF);
	}

	public short getLdkc() {
		return mLdkc;
	}

	public short getCu() {
		return mCu;
	}

	public short getLdev() {
		return mLdev;
	}

	/**
	 * @return the unique device number as a decimal string
	 */
	public String getDn() {
		return Long.toString(makeUniqueDN(mLdkc, mCu, mLdev));
	}

	public boolean sameAddress(int[] ids) {
		// Elements beyond the third are ignored.
		return null != ids && ids.length >= 3 && ids[0] == mLdkc && ids[1] == mCu && ids[2] == mLdev;
	}

	@Override
	public String toString() {
		return String.format("%02X:%02X:%02X", mLdkc, mCu, mLdev);
	}
}

/*
 * Holds four optional integer parameters and a parallel flag array that records which of them were
 * set. Each value setter stores its code and raises the flag at the same index. Calling a setter
 * therefore marks that field as needed even when the value is 0. setAttrNeeds can later clear or
 * raise a flag without touching the stored value.
 */
package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * KMIP Cryptographic Parameters attribute. Which fields are sent is chosen by the flags of
 * getAttrNeeds: 0 Block Cipher Mode, 1 Padding Method, 2 Hashing Algorithm, 3 Key Role Type.
 */
public class CryptographicParameters {

	public static final int BLOCK_CIPHER_MODE = 0;
	public static final int PADDING_METHOD = 1;
	public static final int HASHING_ALGORITHM = 2;
	public static final int KEY_ROLE_TYPE = 3;

	/**
	 * Indexed by the four constants above and all false at first; getAttrNeeds and setAttrNeeds
	 * throw ArrayIndexOutOfBoundsException for an index outside 0 to 3.
	 */
	private boolean[] attrNeeds = new boolean[4];
	private int blockCipherMode;
	private int paddingMethod;
	private int hashingAlgorithm;
	private int keyRoleType;

	public boolean getAttrNeeds(int index) {
		return attrNeeds[index];
	}

	public void setAttrNeeds(int index, boolean need) {
		attrNeeds[index] = need;
	}

	public int getBlockCipherMode() {
		return blockCipherMode;
	}

	public void setBlockCipherMode(int blockCipherMode) {
		this.blockCipherMode = blockCipherMode;
		attrNeeds[BLOCK_CIPHER_MODE] = true;
	}

	public int getPaddingMethod() {
		return paddingMethod;
	}

	public void setPaddingMethod(int paddingMethod) {
		this.paddingMethod = paddingMethod;
		attrNeeds[PADDING_METHOD] = true;
	}

	public int getHashingAlgorithm() {
		return hashingAlgorithm;
	}

	public void setHashingAlgorithm(int hashingAlgorithm) {
		this.hashingAlgorithm = hashingAlgorithm;
		attrNeeds[HASHING_ALGORITHM] = true;
	}

	public int getKeyRoleType() {
		return keyRoleType;
	}

	public void setKeyRoleType(int keyRoleType) {
		this.keyRoleType = keyRoleType;
		attrNeeds[KEY_ROLE_TYPE] = true;
	}
}

/*
 * Holds the result of creating a key: its UUID, the generated DEK bytes and a hash string, each
 * null until set.
 */
package lanvivan.sn2.kms.common;

import java.io.Serializable;

/**************************************************************************/
/** KMS Create Information格納クラス
*
* UTF-8で記述
*
* @see java.io.Serializable
***************************************************************************/
public class SJkmsCreateInfo implements Serializable{
  /** シリアルID */
  private static final long serialVersionUID = -3919218283071433151L;

  /** 生成した鍵のUUID */
  private String uuid = null;

  /** 生成したDEKデータ */
  private byte[] createDataDEK = null;

  /** ハッシュ値 */
  private String hash = null;

   //********************************************************//
   // 取得・設定処理群
   //********************************************************//
  public String getUUID() {
    return uuid;
  }

  public void setUUID(String uuid) {
    this.uuid = uuid;
  }

  public byte[] getCreateDataDEK() {
    return createDataDEK;
  }

  /**
   * Stores the array reference as given, without copying, so later changes to the caller's array
   * show through getCreateDataDEK.
   */
  public void setCreateDataDEK(byte[] createDataDEK) {
    this.createDataDEK = createDataDEK;
  }

  /**
   * Returns the hash exactly as set; no hash is computed here from the DEK data.
   */
  public String getHASH() {
    return hash;
  }

  public void setHASH(String hash) {
    this.hash = hash;
  }




}

/*
 * Builds a holder of system-wide option settings from an RMI option object and keeps them as plain
 * int fields plus a BitSet of switch flags. The constructor copies three scalar getters, spreads
 * the first four entries of the option array over four fields, and converts the two-int switch
 * array into a BitSet. Every int field starts at -1 until it is set. clone makes the copy use its
 * own BitSet, and clone(byte) also sets the copy's data mode.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.BitSet;

import lanvivan.common.Robj_interface_RJiRMCPSystemofCUOptionHA;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * TrueCopyCUオプション情報を管理するデータクラス。<p>
 */
public class SJmoTrueCopyCUOptionSystemInfo extends SJmoModelData_Base {

  /**
   * Changing this value makes data serialized with the old value fail to deserialize into this
   * class.
   */
  private static final long serialVersionUID = -1249056991551869943L;

  // 初期コピー並列数
  private int iMaxInitCopy = -1;
  // 初期コピー並列数(常時)
  private int iMaxInitCopyHA = -1;
  // ペアブロケード監視時間(分)
  private int iPathBlockadeWatch = -1;
  // サービスSIM監視時間(秒)
  private int iPathBlockadeSIMWatch = -1;
  // サービスSIM未報告監視時間(秒)
  private int iServiceSIMReport = -1;
  // コピー数制限なしフラグ
  private int iCopyCountFlg = -1;
  // 対応情報フラグ
  private int iSupportInfo = -1;
  // 動作フラグ(BIT指定情報)
  private BitSet funcSwitchBitSet = new BitSet(64);

  /**
   * Null値で初期設定するコンストラクタ。<p>
   */
  public SJmoTrueCopyCUOptionSystemInfo() {
    super();
  }

  /**
   * RMI情報より初期設定するコンストラクタ。<p>
   *
   * @param rmiSystemofCuOpt SystemのCUオプション情報
   */
  public SJmoTrueCopyCUOptionSystemInfo(Robj_interface_RJiRMCPSystemofCUOptionHA rmiSystemofCuOpt) {
    // A null argument is rejected below rather than producing an object left at its -1 defaults.
    super();
    if( rmiSystemofCuOpt != null ) {
      this.setIMaxInitCopy(rmiSystemofCuOpt.getMaxInitCopy());
      this.setIMaxInitCopyHA(rmiSystemofCuOpt.getMaxInitCopyHA());
      this.setIPathBlockadeWatch(rmiSystemofCuOpt.getPathBlockadeWatch());
      // The option array must hold at least four entries, because indexes 0 to 3 are read; a
      // shorter array throws ArrayIndexOutOfBoundsException.
      this.setIPathBlockadeSIMWatch(rmiSystemofCuOpt.getOption()[0]);
      this.setIServiceSIMReport(rmiSystemofCuOpt.getOption()[1]);
      this.setICopyCountFlg(rmiSystemofCuOpt.getOption()[2]);
      this.setISupportInfo(rmiSystemofCuOpt.getOption()[3]);
      // If the switch array is not exactly two ints, only a log entry is written and the empty
      // 64-bit BitSet from the field initializer stays in place.
      this.setFuncSwitchInfo(rmiSystemofCuOpt.getFuncSW());
    } else {
      // The exception is built and returned by SJmoUtility.getException and thrown here, so no
      // instance is created for a null source.
      throw SJmoUtility.getException(201
          , 23
          , 107000
          , this.getClass().getSimpleName()
          , "Constructor");
    }
  }

  /**
   * 初期コピー並列数を取得する。<p>
   *
   * @return 初期コピー並列数
   */
  public int getIMaxInitCopy() {
    return iMaxInitCopy;
  }

  /**
   * 初期コピー並列数を設定する。<p>
   *
   * @param maxInitCopy 初期コピー並列数
   */
  public void setIMaxInitCopy(int maxInitCopy) {
    this.iMaxInitCopy = maxInitCopy;
  }

  /**
   * 初期コピー並列数(常時)を取得する。<p>
   *
   * @return 初期コピー並列数(常時)
   */
  public int getIMaxInitCopyHA() {
    return iMaxInitCopyHA;
  }

  /**
   * 初期コピー並列数(常時)を設定する。<p>
   *
   * @param maxInitCopyHA 初期コピー並列数(常時)
   */
  public void setIMaxInitCopyHA(int maxInitCopyHA) {
    this.iMaxInitCopyHA = maxInitCopyHA;
  }

  /**
   * ペアブロケード監視時間(分)を取得する。<p>
   *
   * @return ペアブロケード監視時間(分)
   */
  public int getIPathBlockadeWatch() {
    return iPathBlockadeWatch;
  }

  /**
   * ペアブロケード監視時間(分)を設定する。<p>
   *
   * @param pathBlockadeWatch ペアブロケード監視時間(分)
   */
  public void setIPathBlockadeWatch(int pathBlockadeWatch) {
    this.iPathBlockadeWatch = pathBlockadeWatch;
  }

  /**
   * サービスSIM監視時間(秒)を取得する。<p>
   *
   * @return サービスSIM監視時間(秒)
   */
  public int getIPathBlockadeSIMWatch() {
    return iPathBlockadeSIMWatch;
  }

  /**
   * サービスSIM監視時間(秒)を設定する。<p>
   *
   * @param pathBlockadeSIMWatch サービスSIM監視時間(秒)
   */
  public void setIPathBlockadeSIMWatch(int pathBlockadeSIMWatch) {
    this.iPathBlockadeSIMWatch = pathBlockadeSIMWatch;
  }

  /**
   * サービスSIM未報告監視時間(秒)を取得する。<p>
   *
   * @return サービスSIM未報告監視時間(秒)
   */
  public int getIServiceSIMReport() {
    return iServiceSIMReport;
  }

  /**
   * サービスSIM未報告監視時間(秒)を設定する。<p>
   *
   * @param serviceSIMReport サービスSIM未報告監視時間(秒)
   */
  public void setIServiceSIMReport(int serviceSIMReport) {
    this.iServiceSIMReport = serviceSIMReport;
  }

  /**
   * コピー数制限なしフラグを取得する。<p>
   *
   * @return コピー数制限なしフラグ
   */
  public int getICopyCountFlg() {
    return iCopyCountFlg;
  }

  /**
   * コピー数制限なしフラグを設定する。<p>
   *
   * @param copyCountFlg コピー数制限なしフラグ
   */
  public void setICopyCountFlg(int copyCountFlg) {
    this.iCopyCountFlg = copyCountFlg;
  }

  /**
   * 対応情報フラグを取得する。<p>
   *
   * @return 対応情報フラグ
   */
  public int getISupportInfo() {
    return iSupportInfo;
  }

  /**
   * 対応情報フラグを設定する。<p>
   *
   * @param supportInfo 対応情報フラグ
   */
  public void setISupportInfo(int supportInfo) {
    this.iSupportInfo = supportInfo;
  }

  /**
   * 動作フラグ(BIT指定情報)を取得する。<p>
   *
   * @return 動作フラグ(BIT指定情報)
   */
  public BitSet getFuncSwitch() {
    // The live BitSet is returned, so a caller that flips bits in it changes this object too.
    return funcSwitchBitSet;
  }

  /**
   * ビットパターンを使ってオプション情報を判定する。<p>
   *
   * iBitMaskのビットが iSupportInfoですべてオンの場合は trueを戻す。<br>
   * 1つでもオフなら falseを戻す。
   * @param iBitMask ビットマスク
   * @return オン判定
   */
  public boolean isSupportInfo(int iBitMask) {
    // While iSupportInfo still holds its initial -1, all 32 bits are on, so the all-on test
    // described above cannot find a mask bit that is off.
    return SJmoDataUtility.chkAllBitOn(iBitMask, iSupportInfo);
  }

  /**
   * 動作フラグ(BIT指定情報)を設定する。<p>
   *
   * intの配列情報を、BitSetに変換して保持する。<br>
   * funcは 2つの要素を持っている必要がある。
   *
   * @param func 動作フラグ(BIT指定情報)
   */
  public void setFuncSwitchInfo(int[] func) {
    // For example, a null array or one of length 1 or 3 goes to the log branch and keeps the
    // current BitSet unchanged.
    if ((func != null) && (func.length == 2)) {
      this.funcSwitchBitSet = SJmoDataUtility.makeIntArrayToBitSet(
          func
          , false);
    } else {
      SJmoUtility.putLogDetail(
          this.getClass().getSimpleName()
          , "setFuncSwitchInfo"
          , "Parameter is invalid.");
    }
  }

  /**
   * 自オブジェクトから生成されたBitSet型のインスタンス内容を、
   * それぞれ新しいインスタンスにコピーする。<p>
   *
   */
  private void allBitSetClone() {
    // Gives a copy its own BitSet, so bits set on the copy after cloning do not appear in the
    // source object, and bits set on the source do not appear in the copy.
    this.funcSwitchBitSet = (BitSet)this.funcSwitchBitSet.clone();
  }

  /**
   * 自身のコピーを作成する。<p>
   *
   * BitSet型のインスタンスは、それぞれ新しいインスタンスとして生成される。
   * @return 自身のコピー
   */
  public Object clone() throws CloneNotSupportedException {
    SJmoTrueCopyCUOptionSystemInfo retObj =
        (SJmoTrueCopyCUOptionSystemInfo)super.clone();
    // This runs on the new object, so the source keeps its original BitSet and only the copy gets
    // a fresh one.
    retObj.allBitSetClone();
    return retObj;
  }

  /**
   * 自身のコピーを作成する。<p>
   *
   * BitSet型のインスタンスは、それぞれ新しいインスタンスとして生成される。<br>
   * DataModeは、指定されたモードに設定される。
   *
   * @param byDataMode 新しくコピーを作成するインスタンスのDataMode
   * @return 自身のコピー
   */
  public Object clone(byte byDataMode)throws CloneNotSupportedException {
    // this.clone() calls the override above, so the BitSet is already separate before the data
    // mode is set.
    SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
    // Only the copy's data mode changes; the source object's mode stays as it was.
    retObj.setIDataMode(byDataMode);
    return retObj;
  }
}

package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;

/**
 * <p>
 * タイトル：SJctrCreatePoolsHrtCheckBoxクラス<br>
 * 説明: プール作成画面の重複排除CheckBoxのController層<br>
 */
public class SJctrCreatePoolsHrtCheckBox extends SJctrCheckBoxDataModel {


  /** KBからユーティリティー情報 */
  private SJctrComUtility comUtil = null;

  /** Knowledge Base情報 DP */
  private String strDp = null;


  /**
   * ガイダンス情報を初期化する
   *
   * @param util ユーティリティー情報
   */
  @Override
  public void initGuidance( SJctrComUtility util ) {


    //ユーティリティー情報取得
    comUtil = util;

    //知識情報設定
    strDp = comUtil.getGuidance( "THP" );

    return ;
  }

  /**
   * 重複排除CheckBoxの初期設定
   *
   * @param hrtFlg            重複排除のView制御フラグ
   * @param strPoolType       プールタイプ
   * @param strMultiTier      Multi-Tier-Poolの使用フラグ
   */
  public void initHrtCheckBox(
        boolean hrtFlg,
        String strPoolType,
        String strMultiTier
      ) {

    //2.重複排除のActivation確認
    //  Trueかつ新規プールタイプが”Dynamic Provisioning”、
    //  且つ「Multi-Tier-Pool」が有効の場合、CheckBoxを操作可
    boolean enable = false;
    // The checkbox can be used only when the view flag is set, the pool type equals the DP
    // guidance text, and multi-tier is COM_ENABLE; strPoolType and strMultiTier must not be null.
    enable = hrtFlg && strPoolType.equals( strDp ) && strMultiTier.equals( "COM_ENABLE" );

    setEnable( enable );
    // The checkbox always starts unchecked, even when it is enabled.
    setSelect( false );

    return;
  }
}

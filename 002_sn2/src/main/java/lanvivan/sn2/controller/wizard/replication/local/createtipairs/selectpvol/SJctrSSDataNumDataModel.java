/*
 * A text box model for the Snapshot data count, with bounds set to 1 and 1024. Each text change
 * reparses the value into ssDataNum, or sets it to -1 when the text is not all digits.
 * getSSDataNum checks that value and calls createError with a different code for "missing" and for
 * "out of range".
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;

/**
* Snapshotデータ数テキストボックスのデータモデル
* <p>
**/

public class SJctrSSDataNumDataModel extends SJctrTextBoxDataModel {

   // Snapshotデータ数情報の正規表現
   private final Pattern PTN_SS_Data_Num = Pattern.compile("[\\d]{1,}$");
   // Snapshotデータ数情報の無効値
   private final int INVALID_VALUE = -1;

   // Snapshotデータ数
   private int ssDataNum = INVALID_VALUE;

   /**
    * コンストラクター。
    */
	public SJctrSSDataNumDataModel() {
		// min
		setMin(SJctrComUtility.toDecString(1));
		// max
		setMax(SJctrComUtility.toDecString(1024));
		
		// The listener is attached here, so ssDataNum follows every text change from construction
		// on.
		initListener();
	}

   /**
    * 初期化
    */
   private void initListener() {
       // Snapshotデータ数
	   this.addTextChangeListener(new SJctrTextChangeListener(){
           public void textChanged(SJctrTextBoxEvent event) {
        	   // The value is reset to -1 before parsing, so a failed parse never leaves an
        	   // earlier number behind.
        	   ssDataNum = INVALID_VALUE;
        	   
        	   // Snapshotデータ数の取得
        	   String value = getValue();
        	   if (value != null) {
        		   // 正規表現チェック
        		   Matcher matcher = PTN_SS_Data_Num.matcher(value);
        		   // matches() requires the whole text to be one or more digits. "12" gives 12,
        		   // while "1a", "-3" and "" leave -1. "0" passes here and is caught by the range
        		   // check.
        		   if (matcher.matches()) {
        			   ssDataNum = Integer.valueOf(value);
        		   }
        	   }
           }			
	   });
   }
   
   /**
    * Snapshotデータ数の取得
    *
    * @return                                                            Snapshotデータ数
    */
   public int getSSDataNum() {
       // -1 gets one error code. A parsed number outside 1..1024, for example 0 or 1025, gets the
       // other. If createError returns, ssDataNum is returned unchanged.
       if (ssDataNum == INVALID_VALUE) {
           // 入力されていない場合エラー
           SJctrCreateTIPairUtility.createError(205084);
       } else if ((1 > ssDataNum) || (1024 < ssDataNum)) {
           // 範囲外を入力された場合エラー
           SJctrCreateTIPairUtility.createError(205085);
       }
       return ssDataNum;
   }
}

/*
 * Writes the detail part of an audit record for SJcAuditLogSubApplyElemCon containers in the form
 * {TITLE1,TITLE2}={V1,V2}...,footer=count. The header titles come from the first main row, each
 * row becomes one brace block, and the footer carries the row count. When the sub list has rows,
 * an indented second section follows in the same shape, with its rows wrapped in brackets. All
 * text is handed to invokeFormatDetail with handleDetail under the AdtFmt_* names.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.List;

import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.controller.com.SJctrAuditLogData;

public class SJcAuditLogSubApplyPrinter extends SJcAuditLogPrinterSN2 {

	// 各項目区切り文字列（カンマ区切り）
	private static final String DELIMITER = ",";
	
	// ブロック化文字列（中カッコ）
	private static final String BLOCK_FORMAT = "{%s}";
	
	/**
	 * The container must be an SJcAuditLogSubApplyElemCon; any other type fails the cast with
	 * ClassCastException.
	 */
	@Override
	public void formatDetail(SJcAuditLogElementContainerInterface ec) {
		
		//--------------------------------------------
		// 追加情報項目文字列
		//--------------------------------------------
		
		SJcAuditLogSubApplyElemCon elem = (SJcAuditLogSubApplyElemCon)ec;
		// 文字列に整形します。
		List<String> strList =  elem.getAdtHeaderString();
		String keyString ="";
		// Header uses the titles of the first row; an empty main list gives "{}".
		keyString = createBlockString(strList);
		
		Object[] arg = {handleDetail, null, "%s=", keyString}; 
		invokeFormatDetail("AdtFmt_Printf", Integer.class, arg);
		
		
		//--------------------------------------------
		// 監査ログ追加情報出力
		//--------------------------------------------
		List<SJctrAuditLogData> adtList = elem.getAdtDetailList();
		String logBlock;
		int adtSize = adtList.size();
		
		// Each row's values become one block; for example, values A and B give {A,B}.
		for (int i = 0; i < adtSize; i++) {
			List<String> sValue = adtList.get(i).getValues();
			logBlock = createBlockString(sValue);
			Object[] itemArg = {handleDetail, "%s", logBlock};
			invokeFormatDetail("AdtFmt_PrintfItem", Integer.class, itemArg);
		}
		
		// 追加項目フッタ文字列
		Object[] footerArg = {handleDetail, ",%s=%d", ((SJcAuditLogSubApplyElemCon)ec).getFooter(), adtSize};
		// Example: footer Total with three rows writes ,Total=3; an empty main list still writes
		// the footer, with 0.
		invokeFormatDetail("AdtFmt_PrintfItemEnd", Integer.class, footerArg);
		
		
		//--------------------------------------------
		// 監査ログ追加データサブ出力（サブがある場合のみ）
		//--------------------------------------------
		if (!((SJcAuditLogSubApplyElemCon)ec).getAdtDetailListSub().isEmpty()) {

			// インデント処理
			Object[] indentArg = {handleDetail, true};
			invokeFormatDetail("AdtFmt_Indent", Integer.class, indentArg);
			
			//--------------------------------------------
			// 追加情報項目文字列
			//--------------------------------------------
			
			// 文字列に整形します。
			SJcAuditLogSubApplyElemCon elemSub = (SJcAuditLogSubApplyElemCon)ec;
			// Reads the first sub row without an empty check of its own, so the isEmpty test above
			// is what keeps this call from failing.
			List<String> strListSub =  elemSub.getAdtHeaderStringSub();
			String keyStringSub ="";
			keyStringSub = this.createBlockString(strListSub);
			
			// フォーマット：{KEY1,KEY2,KEY3}=[{VALUE1,VALUE2,VALUE3}...],{フッタ}={件数}
			Object[] subArg = {handleDetail, null, "%s=[", keyStringSub}; 
			// Opens the bracket that the sub footer's "],%s=%d" format closes.
			invokeFormatDetail("AdtFmt_Printf", Integer.class, subArg);
			
			
			List<SJctrAuditLogData> adtListSub = elemSub.getAdtDetailListSub();
			int adtSizeSub = adtListSub.size();
			
			//--------------------------------------------
			// 監査ログ追加情報出力
			//--------------------------------------------
			for (int i = 0; i < adtSizeSub; i++) {
				List<String> sValue = adtListSub.get(i).getValues();
				logBlock = this.createBlockString(sValue);
				Object[] itemArg = {handleDetail, "%s", logBlock};
				invokeFormatDetail("AdtFmt_PrintfItem", Integer.class, itemArg);
			}
			
			// 追加項目フッタ文字列
			Object[] footerArgSub = {handleDetail, "],%s=%d", elemSub.getFooterSub(), adtSizeSub};
			invokeFormatDetail("AdtFmt_PrintfItemEnd", Integer.class, footerArgSub);

		}		

	}
	
	// カンマ区切りで連結し、中カッコで囲んだ文字列を返す
	public static String createBlockString(List<String> list){
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) {
				buf.append(DELIMITER);
			}
			buf.append(list.get(i));
		}
		
		// An empty list gives {}; a null element is appended as the text null.
		return String.format(BLOCK_FORMAT, buf.toString());
	}
}

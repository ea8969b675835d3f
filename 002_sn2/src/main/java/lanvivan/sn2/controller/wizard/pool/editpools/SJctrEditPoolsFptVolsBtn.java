/*
 * Button model for the Edit Pools wizard: whenever its item selection changes, it fires the
 * EDIT_FPTL message of SJctrEditPoolsDC to its message listeners.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Edit Pools の実留めボリューム編集ボタン
 */
public class SJctrEditPoolsFptVolsBtn extends SJctrButtonDataModel{
	
	/**
	 * コンストラクタ
	 */
	public SJctrEditPoolsFptVolsBtn(){
		// The selection listener is registered at construction, so the message is sent from the
		// first selection on.
		initListener();
		
	}
//	¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯
	//  Initialize Section
	//＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿
	
	/**
	 *	リスナーの初期化
	 */
	private void initListener(){
		
		addItemSelectListener( new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent e){
				// 遷移先へのリスナー通信
				fireMessageEvent( SJctrEditPoolsDC.SELECT_ED_MSG.EDIT_FPTL );
			}
		});
	}
}

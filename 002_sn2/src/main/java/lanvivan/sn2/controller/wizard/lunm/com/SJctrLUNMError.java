package lanvivan.sn2.controller.wizard.lunm.com;

/**
 * LUN API関連のエラーコード
 */
public class SJctrLUNMError
{
	//////////////////////////////////////////////////////
	/*
	 * バックグラウンド処理（処理種別）
	 */
	public static final int FUNC_LUNM		= 0x0000000A;
	
}

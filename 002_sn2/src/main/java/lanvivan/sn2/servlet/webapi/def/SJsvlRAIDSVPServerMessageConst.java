package lanvivan.sn2.servlet.webapi.def;

/**
* マクロ定義
* 
* （サブシステム）RAIDSVPサーバ
* （補　　　足）アプリケーション共通
*/
public class SJsvlRAIDSVPServerMessageConst {

	// JAVAテストタイプ日本語送信最大文字サイズ
	public static final int SN_MAX_SIZE_TYPE_JA = 255;
	// JAVAテストタイプ英語送信最大文字サイズ
	public static final int SN_MAX_SIZE_TYPE_EN = 255;

}

package lanvivan.sn2.model.connector.inf;

//マクロ系機能向けのマーカーインターフェース
public interface SJmoGetMacro_IF {
}

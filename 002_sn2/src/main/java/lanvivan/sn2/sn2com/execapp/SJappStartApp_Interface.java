package lanvivan.sn2.sn2com.execapp;

/**
 * アプリケーション起動インターフェースクラス
 */
public interface SJappStartApp_Interface {

    /**
     * アプリケーション強制終了処理
     */
    public void forceAppFinish();
    
    /**
     * アプリケーション起動確認処理
     */
    public boolean isAlive();
    
}

package lanvivan.sn2.controller.wizard.cvs.restoreldev;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 仮想ボリューム復旧ウィザード用LDEVインデックスクラス<br>
 */
public class SJctrRestoreLDEVIndex extends SJmoLdevIndex
{
    
    /**
     * 何も処理しないメソッド（戻り値がvoidのためコンストラクターではない）<br>
     */
    public void SJctrRestoreLDEVIndex()
    {
        
    }
    
}

/*
 * Orders provisioning-type wrappers in the source volume table, first by the numeric rank each
 * wrapper carries. When two ranks are equal and not 3, it falls back to the base array-group
 * comparison of the wrapped LDEV details. Both arguments must be SJctrVMProvTypeStringWrapper
 * instances, or ClassCastException is thrown.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;

/**
 * <pre>
 * マイグレーション実行用（ソースボリューム）のプロビジョニングタイプ用のソートクラス。<BR>
 * [機能説明]<BR>
 * 1. プロビジョニングタイプの序列順<BR>
 * 2. 序列が同じ（3以外）ならスーパークラスの比較<BR>
 * </pre>
 */
public class SJctrVMProvTypeComparator extends SJctrArrayGroupIndexComparator {
    
    private static final long serialVersionUID = 1636645677192561093L;
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Object object1, Object object2) {

        SJctrVMProvTypeStringWrapper data1 = null;
        SJctrVMProvTypeStringWrapper data2 = null;
        
        if (object1 instanceof SJctrVMProvTypeStringWrapper) {
            data1 = (SJctrVMProvTypeStringWrapper)object1;
            if (object2 instanceof SJctrVMProvTypeStringWrapper) {
                data2 = (SJctrVMProvTypeStringWrapper)object2;
            } else {
                throw new ClassCastException();
            }
        } else {
            throw new ClassCastException();
        }
        
        int iRet = 0;
        
        // Ranks lie between -1 and 4, so the subtraction cannot overflow. For example, ranks 1 and
        // 4 give -3 and put rank 1 first, and an unknown rank of -1 sorts before rank 1.
        iRet = getProvTypeValue(data1) - getProvTypeValue(data2);
        
        // 序列3同士以外はスーパークラスでソート
        if (iRet == 0 && getProvTypeValue(data1) != 3) {
            // The base comparison receives the wrapped SJmoLdevDetail objects, not the wrappers
            // themselves.
            iRet = super.compare(data1.getKeyObj(), data2.getKeyObj());
        }
    
        return iRet;
    }
    
    /**
     * 引き数を整数に変えます。
     * @param obj オブジェクト
     * @return 整数
     */
    private int getProvTypeValue(Object obj) {
        
        int iProvType = -1;
        
        if (obj instanceof SJctrVMProvTypeStringWrapper) {
            SJctrVMProvTypeStringWrapper provTypeCls 
                = (SJctrVMProvTypeStringWrapper)obj;
            iProvType = provTypeCls.getIProvType();
        } else {
            throw new ClassCastException();
        }
        
        return iProvType;
    }
    
}

package lanvivan.sn2.model.connector.inf;

//内部クラス向けのマーカーインターフェース
public interface SJmoGetInnerClass_IF {
}

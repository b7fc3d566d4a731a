// Stand-in for appcompat's hint interface (WithHint): a view that offers a hint to its children.
package support.tooltip.widget;

public interface HintProvider {
    CharSequence getHint();
}

package support.tooltip.widget;

/** Stand-in for appcompat's hint interface (WithHint): a view that offers a hint to its children. */
public interface HintProvider {
    CharSequence getHint();
}

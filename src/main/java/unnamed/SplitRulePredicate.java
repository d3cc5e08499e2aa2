/*
 * Adapts one split rule into a Predicate2 on WindowMetrics. ruleType is fixed at construction and
 * picks both the rule subtype to cast to and the EmbeddingAdapter check that test delegates to,
 * which also receives the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class SplitRulePredicate implements Predicate2<WindowMetrics> {

    public final SplitRule rule;
    public final Context context;
    /**
     * 0 means SplitPinRule, 1 means SplitPlaceholderRule, and any other value means SplitPairRule.
     * The rule must be of that subtype, or test throws ClassCastException.
     */
    public final int ruleType /* = (0..2) */;

    public SplitRulePredicate(SplitRule rule, Context context, int ruleType) {
        super();
        this.ruleType = ruleType;
        this.rule = rule;
        this.context = context;
    }

    @Override
    public final boolean test(WindowMetrics windowMetrics) {
        switch (ruleType) {
            case 0: {
                return EmbeddingAdapter.j((SplitPinRule) rule, context, windowMetrics);
            }
            case 1: {
                return EmbeddingAdapter.c((SplitPlaceholderRule) rule, context, windowMetrics);
            }
            default: {
                return EmbeddingAdapter.g((SplitPairRule) rule, context, windowMetrics);
            }
        }
    }
}

/*
 * Computes bounding times over a graph of layout dependency points by depth-first recursion. Each
 * call follows dependents that belong to other runs, adding each dependent's margin to the time.
 * On reaching the far end of its own run, it crosses the run by that run's wrapSize.
 * computeLatestTime keeps the minimum reached and computeEarliestTime the maximum, and a helper
 * run stops the walk at once.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public LayoutRun rootNode;
    public ArrayList nodes;

    public static long computeLatestTime(DependencyPoint node, long startTime) {
        LayoutRun task = node.run;
        ArrayList edges = node.dependents;
        if (task instanceof HelperRun) {
            return startTime;
        }
        int count = edges.size();
        long min = startTime;
        for (int i = 0; i < count; i++) {
            Dependency edge = (Dependency) edges.get(i);
            if (edge instanceof DependencyPoint) {
                DependencyPoint edgeNode = (DependencyPoint) edge;
                if (edgeNode.run != task) {
                    min = Math.min(min, computeLatestTime(edgeNode, edgeNode.margin + startTime));
                }
            }
        }
        DependencyPoint finishNode = task.end;
        DependencyPoint startNode = task.start;
        if (node == finishNode) {
            // With startTime 100, wrapSize 40 and start margin 10, finishTime is 60 and the extra
            // candidate is 50.
            long finishTime = startTime - task.wrapSize();
            min = Math.min(min, computeLatestTime(startNode, finishTime));
            min = Math.min(min, finishTime - startNode.margin);
        }
        return min;
    }

    public static long computeEarliestTime(DependencyPoint node, long startTime) {
        LayoutRun task = node.run;
        ArrayList edges = node.dependents;
        if (task instanceof HelperRun) {
            return startTime;
        }
        int count = edges.size();
        long max = startTime;
        for (int i = 0; i < count; i++) {
            Dependency edge = (Dependency) edges.get(i);
            if (edge instanceof DependencyPoint) {
                DependencyPoint edgeNode = (DependencyPoint) edge;
                if (edgeNode.run != task) {
                    max = Math.max(max, computeEarliestTime(edgeNode, edgeNode.margin + startTime));
                }
            }
        }
        DependencyPoint startNode = task.start;
        DependencyPoint finishNode = task.end;
        if (node == startNode) {
            // With startTime 0, wrapSize 40 and end margin 8, the finish time is 40 and the extra
            // candidate is 32.
            long authorFinishTime = task.wrapSize() + startTime;
            max = Math.max(max, computeEarliestTime(finishNode, authorFinishTime));
            max = Math.max(max, authorFinishTime - finishNode.margin);
        }
        return max;
    }
}

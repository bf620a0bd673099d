/*
 * Deferred dispatcher that makes one of three calls, chosen by kind, using the target and argument
 * stored at construction. kind 0 passes a String response to BuyerWelfareActivity, kind 1 sets an
 * Item image on a holder's delegate, and any other kind delivers a TaskResult to a TaskTarget.
 */
package com.app.main;

import app.item.Item;
import app.request.RequestHolder;
import app.task.TaskTarget;

public final class TaskDispatchRunnable
        implements
        Runnable {

    // Selects which of the dispatched tasks runs.
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskDispatchRunnable(
            final int kind,
            final Object target,
            final Object arg
    ) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {

        final int route = this.kind;
        final Object holder = this.target;
        final Object item = this.arg;
        switch (route) {
            case 0:
                BuyerWelfareActivity.handleResponse(
                        (BuyerWelfareActivity) holder,
                        (String) item
                );
                break;
            case 1:
                ((RequestHolder.Holder) holder).delegate.setImage(
                        (Item) item
                );
                break;
            default:
                // The roles swap in this branch: target carries the result, and arg is the
                // TaskTarget that handles it.
                TaskTarget.TaskResult taskResult = (TaskTarget.TaskResult) holder;
                ((TaskTarget) item).handle(
                        taskResult.statusCode,
                        taskResult.json
                );
                break;
        }
    }

}

package com.brivanex.androidFlux.actions;

/**
 * What a view asks the stores to do: a type naming the operation and the payload it carries.
 */
public class Action<T> {

    private final String type;
    private final T data;

    public Action(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}

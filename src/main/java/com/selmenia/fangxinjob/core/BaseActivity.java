/*
 * Gives every screen a typed view binding found by reflection, plus a context field and a
 * main-thread Handler. onCreate calls inflateBinding, which walks the subclass's superclass chain
 * to the generic BaseActivity declaration, reads its type argument and invokes that binding
 * class's static inflate(LayoutInflater). BaseDialog and BaseFragment reuse the same helper with
 * their own base class and inflate overload.
 */
package com.selmenia.fangxinjob.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen. The view binding named by the subclass's type argument is inflated in
 * onCreate and set as the content view.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    protected Context mContext;
    protected Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler(Looper.getMainLooper());
        // Subclasses can use binding only after super.onCreate returns; before that it is null.
        binding = inflateBinding(getClass(), BaseActivity.class,
                new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Calls the static inflate method of the binding class that a subclass of base names as its
     * type argument. The parameter types pick the inflate overload.
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> cls, Class<?> base, Class<?>[] parameterTypes,
                                                    Object... args) {
        Class<?> bindingClass = bindingClass(cls, base);
        try {
            return (B) bindingClass.getMethod("inflate", parameterTypes).invoke(null, args);
        } catch (Exception e) {
            throw new RuntimeException("无法创建视图绑定: " + bindingClass.getName(), e);
        }
    }

    private static Class<?> bindingClass(Class<?> cls, Class<?> base) {
        Class<?> c = cls;
        // The search walks upward, so indirect subclasses work. For Home extends Mid, where Mid
        // extends BaseActivity<HomeBinding>, it checks Home's superclass Mid first, then Mid's
        // superclass, and finds HomeBinding.
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable in place of a concrete class is skipped, and the walk continues
                // upward.
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException(cls.getName() + " 未指定视图绑定类型");
    }
}

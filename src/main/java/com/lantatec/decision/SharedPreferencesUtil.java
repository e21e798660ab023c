package com.lantatec.decision;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 封装的一个SharedPreferences类
 *
 */
public class SharedPreferencesUtil {
    private Context context;

    private SharedPreferences preferences;

    /**
     * 构造方法，传入一个Context对象
     *
     * @param context 上下文
     */
    public SharedPreferencesUtil(Context context) {
        this.context = context;
        // One preferences file per app, named after the package and private to it.
        preferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    /**
     * 保存key-value
     *
     * @param key   要保存的值的key
     * @param value 要保存的值的value
     * @return 是否保存成功
     */
    public final boolean putValue(String key, Object value) {
        boolean saved = true;

        SharedPreferences.Editor editor = this.preferences.edit();
        // A null value throws here, outside the try. Types other than the five boxed ones below
        // are not saved and reported as not saved.
        String simpleName = value.getClass().getSimpleName();
        try {
            switch (simpleName) {
                // 布尔类型
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value);
                    break;
                // 长整型
                case "Long":
                    editor.putLong(key, (Long) value);
                    break;
                // 浮点型
                case "Float":
                    editor.putFloat(key, (Float) value);
                    break;
                // 整型
                case "Integer":
                    editor.putInt(key, (Integer) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                default:
                    saved = false;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // apply() writes asynchronously, so true only means the type was supported and no cast
        // failed, not that the write reached disk.
        editor.apply();
        return saved;
    }

    /**
     * 根据key获取值
     *
     * @param key          键
     * @param defaultValue 找不到时使用的默认值
     * @return key对应的value
     */
    @SuppressWarnings("unchecked")
    public final <T> T getValue(String key, T defaultValue) {
        // A null default throws here. The default's runtime type picks which typed getter runs.
        String simpleName = defaultValue.getClass().getSimpleName();
        T result = null;
        // If the stored value has another type, the getter throws ClassCastException. It is caught
        // here and the default is returned.
        try {
            switch (simpleName) {
                // 布尔类型
                case "Boolean":
                    result = (T) (Object) preferences.getBoolean(key,
                            (Boolean) defaultValue);
                    break;
                // 长整型
                case "Long":
                    result = (T) (Object) preferences.getLong(key,
                            (Long) defaultValue);
                    break;
                // 浮点型
                case "Float":
                    result = (T) (Object) preferences.getFloat(key,
                            (Float) defaultValue);
                    break;
                // 整型
                case "Integer":
                    result = (T) (Object) preferences.getInt(key,
                            (Integer) defaultValue);
                    break;
                case "String":
                    result = (T) (Object) preferences.getString(key,
                            (String) defaultValue);
                    break;
                // An unsupported default type yields null, not the default.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }
}

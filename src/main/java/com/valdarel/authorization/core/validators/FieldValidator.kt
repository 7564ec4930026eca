package com.valdarel.authorization.core.validators

/**
 * Базовый интерфейс для валидации любого типа данных [T].
 * Возвращает ошибку [E] при неудачном исходе валидации, иначе *null*.
 */
interface FieldValidator<in T, out E> {
    /**
     * Null means the value passed; TextFieldStateImpl also treats an empty error as passing.
     */
    fun validate(value: T): E?
}

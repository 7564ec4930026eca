package com.valdarel.authorization.core.validators

/**
 * Интерфейс, описывающий поведение валидации email.
 */
internal interface EmailValidator : FieldValidator<String, String>

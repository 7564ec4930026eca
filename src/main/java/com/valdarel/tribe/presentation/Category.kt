/*
 * Lists event categories with their display strings, and CategoryHandlerImpl matches incoming
 * category ids against these exact strings, so editing one changes which icon is chosen.
 */
package com.valdarel.tribe.presentation

enum class Category(val value: String) {
    SPORT("Спорт"),
    TRANSPORT("Транспорт"),
    POSIDELKI("Посиделки"),
    KIDS("Для детей"),
    RELIGION("Религия"),
    LERNING("Обучение"),
    TURISM("Туризм"),
    WOKING("Прогулки"),
    ANIMALS("Для животных"),
    LOVE("Любовь"),
    CAMPING("Отдых за городом"),
    CULTURE("Культура"),
    OTHER("Другое"),
    SHOPPING("Шоппинг"),
    GAMES("Игры"),
}

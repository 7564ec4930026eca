// Part of the stand-in backend (see StubBackend.kt): The events map.
package stub.backend

fun StubBackend.mapRoutes() {
}

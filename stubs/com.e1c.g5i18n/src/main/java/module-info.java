// Stand-in for the platform module com.e1c.g5i18n. This project requires it but calls nothing in it, so it is empty.
module com.e1c.g5i18n {
}
